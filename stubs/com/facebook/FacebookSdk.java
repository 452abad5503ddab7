// Stand-in for the Facebook SDK's FacebookSdk; Facebook's servers can't be reached here. It
// records what it is given in the log.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    /** Initialises the SDK for the app of the given context. */
    public static synchronized void sdkInitialize(Context context) {
        Log.i("FacebookSdk", "sdkInitialize " + context.getPackageName());
    }
}

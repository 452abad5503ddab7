// Stand-in for the Facebook SDK's AppEventsLogger (app events); Facebook's servers can't be
// reached here. It records what it is given in the log.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    private AppEventsLogger() {
    }

    /** Records that the app was activated (launched or brought to the front). */
    public static void activateApp(Context context) {
        Log.i("AppEventsLogger", "activateApp " + context.getPackageName());
    }
}

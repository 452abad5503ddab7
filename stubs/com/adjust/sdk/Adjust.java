// Stand-in for Adjust (adjust-android), the install-attribution SDK; its server can't be reached
// here. It records what it is given in the log.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private static final String TAG = "Adjust";

    private Adjust() {
    }

    /** Starts the SDK with the given settings. */
    public static void onCreate(AdjustConfig config) {
        Log.i(TAG, "onCreate " + config);
    }

    /** Marks the app as in the foreground. */
    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    /** Marks the app as in the background. */
    public static void onPause() {
        Log.i(TAG, "onPause");
    }
}

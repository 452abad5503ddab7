package com.quavilia.battery.helper;

import android.util.Log;

/**
 * Debug logging to logcat.
 */
public class LogHelper {

    private static final String TAG = "battery";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * Logs under {@code tag}, with the stack trace of {@code t} when it is not null.
     */
    public static void logMessage(String tag, String msg, Throwable t) {
        Log.d(tag, String.valueOf(msg), t);
    }
}

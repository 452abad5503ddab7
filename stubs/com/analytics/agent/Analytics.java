// Stand-in for the usage-tracking agent (Umeng MobclickAgent API) that the app reaches under
// several names; its server can't be reached here. It records what it is given in the log and
// does nothing more.
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Static analytics agent: events, page and session timing, and the agent's options, each written
 * to the log under the tag "Analytics".
 */
public final class Analytics {
    private static final String TAG = "Analytics";

    private Analytics() {
    }

    /** Records an event with its attributes. */
    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Log.i(TAG, "onEvent " + eventId + " " + attributes);
    }

    /** Another name of {@link #onEvent(Context, String, Map)}. */
    public static void logEvent(Context context, String eventId, Map<String, String> attributes) {
        onEvent(context, eventId, attributes);
    }

    /** Marks the start of a page (a screen or fragment) by name. */
    public static void onPageStart(String page) {
        Log.i(TAG, "onPageStart " + page);
    }

    /** Marks the end of a page started by {@link #onPageStart(String)}. */
    public static void onPageEnd(String page) {
        Log.i(TAG, "onPageEnd " + page);
    }

    /** Marks the start of a session in the given context. */
    public static void onResume(Context context) {
        Log.i(TAG, "onResume " + context.getClass().getName());
    }

    /** Marks the end of a session in the given context. */
    public static void onPause(Context context) {
        Log.i(TAG, "onPause " + context.getClass().getName());
    }

    public static void setScenarioType(Context context, ScenarioType type) {
        Log.i(TAG, "setScenarioType " + type);
    }

    public static void setDebugMode(boolean enabled) {
        Log.i(TAG, "setDebugMode " + enabled);
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        Log.i(TAG, "setCatchUncaughtExceptions " + enabled);
    }

    public static void enableEncrypt(boolean enabled) {
        Log.i(TAG, "enableEncrypt " + enabled);
    }

    /** Another name of {@link #setCatchUncaughtExceptions(boolean)}. */
    public static void setCrashReportEnabled(boolean enabled) {
        setCatchUncaughtExceptions(enabled);
    }

    /** Another name of {@link #enableEncrypt(boolean)}. */
    public static void setEncryptEnabled(boolean enabled) {
        enableEncrypt(enabled);
    }

    /** Turns the agent's automatic activity page tracking on or off. */
    public static void setPageTrackEnabled(boolean enabled) {
        Log.i(TAG, "setPageTrackEnabled " + enabled);
    }
}

package com.quavilia.battery.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's preference files.
 */
public class PrefsHelper {

    /**
     * The app's default preferences: the saver's cache and last run, the clock format, the
     * notification switch and the last charge status.
     */
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Same file as getPreferences.
     */
    public static SharedPreferences getPrefs(Context context) {
        return getPreferences(context);
    }

    /**
     * Same file as getPreferences, where PowerFastChargeService reads the "notification" switch
     * the notification writes.
     */
    public static SharedPreferences getNotificationPrefs(Context context) {
        return getPreferences(context);
    }

    /**
     * The "config" file, where the trickle countdown stores trickle_is_finish.
     */
    public static SharedPreferences getTricklePrefs(Context context) {
        return context.getSharedPreferences(AppUtils.CONFIG, Context.MODE_PRIVATE);
    }
}

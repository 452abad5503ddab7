/*
 * Reads and writes counters in the private preference file "android_rate_pref_file". Every
 * accessor opens that file through getPrefs, and a missing key reads as 0.
 */
package com.quavilia.battery.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavilia.battery.R;

public final class RatePrefs {

    public static int getCleanTimes(Context context) {
        return getPrefs(context).getInt("android_rate_clean_times", 0);
    }

    public static void setCleanTimes(Context context, int times) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt("android_rate_clean_times", times);
        // commit blocks until the value is written, unlike apply.
        editor.commit();
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPrefs(context).edit();
    }

    public static int getResourceCleanTimes(Context context) {
        // Reads the same file as getCleanTimes, but under a key taken from a string resource.
        return getPrefs(context).getInt(context.getString(R.string.key_lock_ad_short_notice), 0);
    }
}

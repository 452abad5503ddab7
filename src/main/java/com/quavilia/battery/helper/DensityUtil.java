package com.quavilia.battery.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Unit conversions (through view.DensityUtil.convertUnit), time formatting and the split of a
 * minute count into hours and minutes.
 */
public class DensityUtil {

    /**
     * dp to pixels with the context's density, truncated.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) com.quavilia.battery.view.DensityUtil.convertUnit(1, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Pixels to dp with the context's density, truncated: 1080 px at density 3 gives 360.
     */
    public static int pxToDp(Context context, float px) {
        return (int) com.quavilia.battery.view.DensityUtil.convertUnit(6, px,
                context.getResources().getDisplayMetrics());
    }

    /**
     * {hours, minutes} of a minute count: 185 gives {3, 5}.
     */
    public static long[] toHoursAndMinutes(long minutes) {
        return new long[]{minutes / 60, minutes % 60};
    }

    public static long[] toHourMinute(long minutes) {
        return toHoursAndMinutes(minutes);
    }

    public static long[] splitDuration(long minutes) {
        return toHoursAndMinutes(minutes);
    }

    public static long[] splitHoursMinutes(long minutes) {
        return toHoursAndMinutes(minutes);
    }

    /**
     * The time formatted with a SimpleDateFormat pattern in the default locale.
     */
    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * As formatTime, in the locale of the context's configuration (names of days and months).
     */
    public static String formatLocalizedTime(long millis, String pattern, Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return new SimpleDateFormat(pattern, locale != null ? locale : Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The launcher icon of an installed package, or null when it is not installed.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (Exception e) {
            return null;
        }
    }
}

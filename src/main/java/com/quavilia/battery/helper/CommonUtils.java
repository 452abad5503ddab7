package com.quavilia.battery.helper;

import android.os.Build;

import com.quavilia.battery.activity.SupperBatteryApplication;

/**
 * Facts the startup stats report sends about the device and the build.
 */
public class CommonUtils {

    /**
     * Build switch for the startup report and config download.
     */
    private static final boolean REPORT_ENABLED = true;

    public static boolean isReportEnabled() {
        return REPORT_ENABLED;
    }

    /**
     * Build.SERIAL ("unknown" where the platform hides it), "" if absent; never null.
     */
    public static String getSerial() {
        String serial = Build.SERIAL;
        return serial != null ? serial : "";
    }

    /**
     * The signature text AppUtils.buildSignatureConfig stored, "" before it ran; never null.
     */
    public static String getSignatureConfig() {
        return (String) AppUtils.getPreferenceValue(SupperBatteryApplication.appContext, AppUtils.CONFIG,
                AppUtils.KEY_SIGNATURE_CONFIG, String.class, "");
    }
}

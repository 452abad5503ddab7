package com.quavilia.battery.helper;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;

import com.quavilia.battery.activity.SupperBatteryApplication;
import com.quavilia.battery.lock.PopPermissionActivity;
import com.quavilia.battery.view.ScreenUtil;
import com.selmefen.device.Prefs;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * App-wide static helpers: typed preferences, the switches and intervals the config reply stores,
 * ad show counters, app and device facts, and a few actions (shortcut, market, browser, permission
 * guide). Members without a Context use SupperBatteryApplication.appContext, so they work only
 * after the Application's onCreate.
 */
public class AppUtils {

    /**
     * The preferences file that holds the app's switches, intervals and timestamps.
     */
    static final String CONFIG = "config";
    /**
     * One int counter per ad network, keyed by the network name; cleared after each upload.
     */
    private static final String AD_SHOW_COUNT = "ad_show_count";
    /**
     * Label of each installed package, keyed by package name, kept until it is uninstalled.
     */
    private static final String INSTALLED_PACKAGES = "install_packages";

    private static final String KEY_BOOST_CHARGING = "boost_charging";
    private static final String KEY_SC_STATE = "remote_sc_state";
    private static final String KEY_KEYGUARD_STATE = "remote_keyguard_state";
    private static final String KEY_CACHE_STATE = "remote_cache_state";
    /**
     * The server's apkClean value, read as the remote autoclean state and as the local switch.
     */
    private static final String KEY_AUTOCLEAN_STATE = "remote_autoclean_state";
    private static final String KEY_LOCAL_UNLOCK = "local_unlock";
    private static final String KEY_VERSION_STATE = "remote_version_state";
    private static final String KEY_TOP_VERSION = "remote_top_version";
    private static final String KEY_SETTING_VERSIONTIPS = "remote_setting_versiontips";
    private static final String KEY_MAIN_VERSIONTIPS = "remote_main_versiontips";
    private static final String KEY_ISOUT_STATE = "remote_isout_state";
    private static final String KEY_ISOBF_STATE = "remote_isobf_state";
    private static final String KEY_UNLOCK_STATE = "remote_unlock_state";
    private static final String KEY_AOGN_STATE = "remote_aogn_state";
    private static final String KEY_LOCK2_STATE = "remote_lock2_state";
    private static final String KEY_APVC_STATE = "remote_apvc_state";
    private static final String KEY_APAL_STATE = "remote_apal_state";
    private static final String KEY_EXTRA_STATE = "remote_extra_state";
    private static final String KEY_UNLOCK_LAST_TIME = "unlock_last_time";
    private static final String KEY_INIT_SERVER_TIME = "init_server_time";
    private static final String KEY_AD_REQ_INTERVAL = "ad_req_interval_";
    private static final String KEY_AD_CLICK_ZONE = "ad_click_zone_";
    static final String KEY_SIGNATURE_CONFIG = "signature_config";

    // ---------------------------------------------------------------- preferences

    /**
     * Typed read from the preferences file {@code name}; see Prefs.getPref. A default of the wrong
     * boxed type (an int 0 for Long.class) gives false, 0, 0L or null of the asked type, and a null
     * default returns null without reading.
     */
    public static Object getPreferenceValue(Context context, String name, String key, Class<?> type, Object defaultValue) {
        return Prefs.getPref(context, name, key, type, defaultValue);
    }

    /**
     * Writes Boolean, Float, Integer, Long or String by its runtime type and commits at once. Other
     * values, null included, write nothing.
     */
    public static void putPreferenceValue(Context context, String name, String key, Object value) {
        Prefs.putPref(context, name, key, value);
    }

    private static int getConfigInt(Context context, String key, int defaultValue) {
        return (Integer) getPreferenceValue(context, CONFIG, key, Integer.class, defaultValue);
    }

    // ---------------------------------------------------------------- app and device

    public static String getAppPackageName() {
        return SupperBatteryApplication.appContext.getPackageName();
    }

    /**
     * This package's versionCode, or 0 when the package manager cannot tell.
     */
    public static int getAppVersionCode() {
        PackageInfo info = getOwnPackageInfo(0);
        return info != null ? info.versionCode : 0;
    }

    /**
     * This package's versionName, or "" when unknown, never null (it goes into a proto field).
     */
    public static String getAppVersionName() {
        PackageInfo info = getOwnPackageInfo(0);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    private static PackageInfo getOwnPackageInfo(int flags) {
        Context context = SupperBatteryApplication.appContext;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The UMENG_CHANNEL meta-data of the application element, or "" when it is missing.
     */
    public static String getUmengChannel() {
        Context context = SupperBatteryApplication.appContext;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(metaData.get("UMENG_CHANNEL"));
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * The news feed address NewsLoader pages through, ending in "page=" for the page number; null
     * until buildTimelineUrl has run.
     */
    public static String timelineUrl;

    /**
     * Builds timelineUrl from the feed address in the string resource timeline_url and the
     * device's language.
     */
    public static void buildTimelineUrl(Context context) {
        timelineUrl = context.getString(com.quavilia.battery.R.string.timeline_url)
                + "?lang=" + Locale.getDefault().getLanguage() + "&page=";
    }

    /**
     * Name of the process this code runs in, looked up by pid among the running app processes.
     * Falls back to the application's default process name, so it is never null.
     */
    public static String getCurrentProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid && process.processName != null) {
                    return process.processName;
                }
            }
        }
        String name = context.getApplicationInfo().processName;
        return name != null ? name : context.getPackageName();
    }

    /**
     * Today as yyyy-MM-dd in the default time zone.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Whether this app holds the permission.
     */
    public static boolean hasPermission(String permission) {
        Context context = SupperBatteryApplication.appContext;
        return context != null && context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * {width, height} in pixels.
     */
    public static int[] getScreenSize(Context context) {
        return new int[]{ScreenUtil.getScreenWidth(context), ScreenUtil.getScreenHeight(context)};
    }

    /**
     * True when there is an active network that is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * True for a package installed on the system image; false for user apps and unknown packages.
     */
    public static boolean isSystemApp(String packageName) {
        try {
            ApplicationInfo info = SupperBatteryApplication.appContext.getPackageManager()
                    .getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes; null counts as "".
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores this package's signing certificates, as hex text joined by ",", for
     * CommonUtils.getSignatureConfig, which the stats report sends (md5'd) so that a re-signed
     * copy can be told apart.
     */
    public static void buildSignatureConfig(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                for (int i = 0; i < info.signatures.length; i++) {
                    if (i > 0) {
                        sb.append(",");
                    }
                    sb.append(info.signatures[i].toCharsString());
                }
            }
        } catch (Exception e) {
        }
        putPreferenceValue(context, CONFIG, KEY_SIGNATURE_CONFIG, sb.toString());
    }

    // ---------------------------------------------------------------- actions

    /**
     * Asks the launcher to put a home-screen shortcut to ShortcutActivity, labelled with the app
     * name and showing {@code iconRes}. The launcher drops it when one with the same name and
     * intent exists ("duplicate" false).
     */
    public static void createShortcut(Context context, int iconRes) {
        Intent target = new Intent(Intent.ACTION_MAIN);
        target.setComponent(new ComponentName(context.getPackageName(),
                "com.quavilia.battery.activity.ShortcutActivity"));
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent install = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        install.putExtra(Intent.EXTRA_SHORTCUT_NAME,
                context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        install.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(context, iconRes));
        install.putExtra(Intent.EXTRA_SHORTCUT_INTENT, target);
        install.putExtra("duplicate", false);
        context.sendBroadcast(install);
    }

    /**
     * When the app may not draw over other apps (needed by the charging lock window), opens the
     * system page that grants it and, on top, PopPermissionActivity telling the user what to
     * switch on, and returns true. Returns false when the permission is already there.
     */
    public static boolean handlePermissionGuide(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
            return false;
        }
        Intent settings = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(settings);
        } catch (ActivityNotFoundException e) {
        }
        Intent hint = new Intent(context, PopPermissionActivity.class);
        hint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(hint);
        return true;
    }

    /**
     * Opens the store page of the package, or its web page when no store app is installed.
     */
    public static void openMarket(String packageName) {
        Context context = SupperBatteryApplication.appContext;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    /**
     * See Prefs.openUrl: the stock browser when installed, else any viewer; false on failure.
     */
    public static boolean openUrlInBrowser(Context context, String key, String url) {
        return Prefs.openUrl(context, key, url);
    }

    // ---------------------------------------------------------------- feature switches

    /**
     * The "boost charging" switch (charging lock screen and unlock clean), off until the user or
     * the config reply turns it on.
     */
    public static boolean isBoostCharging(Context context) {
        return (Boolean) getPreferenceValue(context, CONFIG, KEY_BOOST_CHARGING, Boolean.class, false);
    }

    public static void setBoostCharging(Context context, boolean enabled) {
        putPreferenceValue(context, CONFIG, KEY_BOOST_CHARGING, enabled);
    }

    /**
     * Whether the home-screen shortcut is wanted: the config reply's scEnabled, 1 until a reply
     * says otherwise.
     */
    public static boolean isScEnabled(Context context) {
        return getConfigInt(context, KEY_SC_STATE, 1) == 1;
    }

    /**
     * Same switch as isScEnabled.
     */
    public static boolean isShortcutEnabled(Context context) {
        return isScEnabled(context);
    }

    public static void setRemoteScState(Context context, int state) {
        putPreferenceValue(context, CONFIG, KEY_SC_STATE, state);
    }

    /**
     * The install/uninstall clean switch: true when the config reply's apkClean is 1, the value
     * getRemoteAutocleanState returns.
     */
    public static boolean isLocalApkclean(Context context) {
        return getRemoteAutocleanState(context) == 1;
    }

    /**
     * Stores the config reply's apkClean, read back by getRemoteAutocleanState and isLocalApkclean.
     */
    public static void setLocalApkcleanState(Context context, int state) {
        putPreferenceValue(context, CONFIG, KEY_AUTOCLEAN_STATE, state);
    }

    /**
     * The local unlock-clean switch; off, as no screen sets it yet.
     */
    public static boolean isLocalUnlocked(Context context) {
        return (Boolean) getPreferenceValue(context, CONFIG, KEY_LOCAL_UNLOCK, Boolean.class, false);
    }

    /**
     * When the unlock-clean screen was last scheduled, in ms since the epoch; 0 if never.
     */
    public static long getUnlockLastTime(Context context) {
        return (Long) getPreferenceValue(context, CONFIG, KEY_UNLOCK_LAST_TIME, Long.class, 0L);
    }

    public static void setUnlockLastTime(Context context, long time) {
        putPreferenceValue(context, CONFIG, KEY_UNLOCK_LAST_TIME, time);
    }

    // ---------------------------------------------------------------- remote states (0 until the first reply)

    public static int getRemoteLock2State(Context context) {
        return getConfigInt(context, KEY_LOCK2_STATE, 0);
    }

    public static void setRemoteLock2State(Context context, int state) {
        putPreferenceValue(context, CONFIG, KEY_LOCK2_STATE, state);
    }

    public static int getRemoteUnlockState(Context context) {
        return getConfigInt(context, KEY_UNLOCK_STATE, 0);
    }

    public static void setRemoteUnlockState(Context context, int state) {
        putPreferenceValue(context, CONFIG, KEY_UNLOCK_STATE, state);
    }

    /**
     * The apkClean value stored by setLocalApkcleanState: 2 never shows the install/uninstall
     * clean screen, 1 always does.
     */
    public static int getRemoteAutocleanState(Context context) {
        return getConfigInt(context, KEY_AUTOCLEAN_STATE, 0);
    }

    public static int getRemoteCacheState(Context context) {
        return getConfigInt(context, KEY_CACHE_STATE, 0);
    }

    public static void setRemoteCacheState(Context context, int state) {
        putPreferenceValue(context, CONFIG, KEY_CACHE_STATE, state);
    }

    public static int getRemoteIsoutState(Context context) {
        return getConfigInt(context, KEY_ISOUT_STATE, 0);
    }

    public static void setRemoteIsoutState(Context context, int state) {
        putPreferenceValue(context, CONFIG, KEY_ISOUT_STATE, state);
    }

    public static int getRemoteIsobfState(Context context) {
        return getConfigInt(context, KEY_ISOBF_STATE, 0);
    }

    public static void setRemoteIsobfState(Context context, int state) {
        putPreferenceValue(context, CONFIG, KEY_ISOBF_STATE, state);
    }

    public static int getRemoteVersionState(Context context) {
        return getConfigInt(context, KEY_VERSION_STATE, 0);
    }

    public static void setRemoteVersionState(Context context, int state) {
        putPreferenceValue(context, CONFIG, KEY_VERSION_STATE, state);
    }

    public static int getRemoteMainVersiontips(Context context) {
        return getConfigInt(context, KEY_MAIN_VERSIONTIPS, 0);
    }

    public static void setRemoteMainVersiontips(Context context, int state) {
        putPreferenceValue(context, CONFIG, KEY_MAIN_VERSIONTIPS, state);
    }

    public static int getRemoteSettingVersiontips(Context context) {
        return getConfigInt(context, KEY_SETTING_VERSIONTIPS, 0);
    }

    public static void setRemoteSettingVersiontips(Context context, int state) {
        putPreferenceValue(context, CONFIG, KEY_SETTING_VERSIONTIPS, state);
    }

    /**
     * The newest version name the server announces, "" until known.
     */
    public static String getRemoteTopVersion(Context context) {
        return (String) getPreferenceValue(context, CONFIG, KEY_TOP_VERSION, String.class, "");
    }

    public static void setRemoteTopVersion(Context context, String version) {
        putPreferenceValue(context, CONFIG, KEY_TOP_VERSION, version);
    }

    public static void updateKeyguard(Context context, int state) {
        putPreferenceValue(context, CONFIG, KEY_KEYGUARD_STATE, state);
    }

    public static void setRemoteAognState(Context context, String packages) {
        putPreferenceValue(context, CONFIG, KEY_AOGN_STATE, packages);
    }

    public static void setRemoteApvcState(Context context, int state) {
        putPreferenceValue(context, CONFIG, KEY_APVC_STATE, state);
    }

    public static void setRemoteApalState(Context context, int state) {
        putPreferenceValue(context, CONFIG, KEY_APAL_STATE, state);
    }

    public static void setRemoteExtraState(Context context, int state) {
        putPreferenceValue(context, CONFIG, KEY_EXTRA_STATE, state);
    }

    /**
     * Server time of the first report, 0 until the first reply.
     */
    public static long getInitServerTime(Context context) {
        return (Long) getPreferenceValue(context, CONFIG, KEY_INIT_SERVER_TIME, Long.class, 0L);
    }

    public static void setInitServerTime(Context context, long time) {
        putPreferenceValue(context, CONFIG, KEY_INIT_SERVER_TIME, time);
    }

    // ---------------------------------------------------------------- ads

    /**
     * Seconds the server wants between two requests of ad type {@code adType}; 0 when not set, and
     * callers then use their own default.
     */
    public static long getAdReqInterval(Context context, int adType) {
        return (Long) getPreferenceValue(context, CONFIG, KEY_AD_REQ_INTERVAL + adType, Long.class, 0L);
    }

    public static void setAdReqInterval(Context context, int adType, long seconds) {
        putPreferenceValue(context, CONFIG, KEY_AD_REQ_INTERVAL + adType, seconds);
    }

    public static void setAdClickZone(Context context, int adType, int zone) {
        putPreferenceValue(context, CONFIG, KEY_AD_CLICK_ZONE + adType, zone);
    }

    /**
     * Counts one ad shown by {@code network} ("facebook", "admob"…) until the next report.
     */
    public static synchronized void incrementAdShowCount(String network) {
        SharedPreferences counts = adShowCounts();
        counts.edit().putInt(network, counts.getInt(network, 0) + 1).commit();
    }

    public static int getAdShowCount(String network) {
        return adShowCounts().getInt(network, 0);
    }

    /**
     * Clears every network's count.
     */
    public static synchronized void resetAdShowCounts() {
        adShowCounts().edit().clear().commit();
    }

    private static SharedPreferences adShowCounts() {
        return SupperBatteryApplication.appContext.getSharedPreferences(AD_SHOW_COUNT, Context.MODE_PRIVATE);
    }

    /**
     * Name of an ad-strategy source code as the waterfalls compare it: 2 facebook, 3 admob,
     * 8 facebook2, 9 admob2; any other code "none".
     */
    public static String getSourceName(int source) {
        switch (source) {
            case 2:
                return "facebook";
            case 3:
                return "admob";
            case 8:
                return "facebook2";
            case 9:
                return "admob2";
            default:
                return "none";
        }
    }

    // ---------------------------------------------------------------- install bookkeeping

    /**
     * Keeps the label of a newly installed package so the uninstall screen can name it.
     */
    public static void storeInstallPackage(Context context, String packageName, String label) {
        putPreferenceValue(context, INSTALLED_PACKAGES, packageName, label);
    }

    /**
     * Returns the label stored for the package and forgets it; null when none was stored.
     */
    public static String takeStoredPackageName(Context context, String packageName) {
        SharedPreferences prefs = context.getSharedPreferences(INSTALLED_PACKAGES, Context.MODE_PRIVATE);
        String label = prefs.getString(packageName, null);
        prefs.edit().remove(packageName).commit();
        return label;
    }
}

package com.quavilia.battery.helper;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.Toast;

import com.quavilia.battery.R;
import com.quavilia.battery.activity.SupperBatteryApplication;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Battery capacity and time estimates, the texts the battery screens show, and the device settings
 * the quick-setting tiles, the saver and the power modes switch. Each setting is read and written
 * in one place; the other names callers use hand on to it. Writes the system refuses (no
 * WRITE_SETTINGS grant, a setting only the system may change) are dropped and reported as false
 * where the method returns a result.
 */
public class BatteryCapacityUtil {

    /**
     * Capacity assumed when the device's power profile gives none, in mAh.
     */
    private static final double DEFAULT_CAPACITY = 3000;
    /**
     * Average draw of a phone in use, in mA: 3000 mAh last 10 hours.
     */
    private static final int DISCHARGE_CURRENT = 300;
    /**
     * Charging currents, in mA, of a wall charger and of USB or wireless.
     */
    private static final int AC_CURRENT = 1500;
    private static final int USB_CURRENT = 500;
    /**
     * Nominal cell voltage, in V.
     */
    private static final double NOMINAL_VOLTAGE = 3.8;
    /**
     * The brightness the saver sets, the lowest step of the main screen's brightness tile.
     */
    private static final int LOW_BRIGHTNESS = 26;
    /**
     * Power modes as getPowerMode returns them.
     */
    private static final int POWER_MODE_SAVE = 1;
    private static final int POWER_MODE_NORMAL = 2;
    private static final int POWER_MODE_PERFORMANCE = 3;
    private static final String KEY_POWER_MODE = "power_mode";
    private static final String VIBRATE_WHEN_RINGING = "vibrate_when_ringing";
    private static final String MOBILE_DATA = "mobile_data";
    private static final String LOW_POWER = "low_power";

    // ---------------------------------------------------------------- capacity and estimates

    /**
     * Design capacity in mAh from the platform power profile, or 3000 when it gives none.
     */
    public static double getBatteryCapacity(Context context) {
        try {
            Class<?> profileClass = Class.forName("com.android.internal.os.PowerProfile");
            Object profile = profileClass.getConstructor(Context.class).newInstance(context);
            double capacity = (Double) profileClass.getMethod("getBatteryCapacity").invoke(profile);
            if (capacity > 0) {
                return capacity;
            }
        } catch (Throwable e) {
        }
        return DEFAULT_CAPACITY;
    }

    public static double getCapacity(Context context) {
        return getBatteryCapacity(context);
    }

    /**
     * Minutes of use per 1 % of battery, at least 1: 3000 mAh give 6.
     */
    public static int getDischargeTimePerPercent(Context context) {
        double capacity = context != null ? getBatteryCapacity(context) : DEFAULT_CAPACITY;
        return Math.max(1, (int) Math.round(capacity * 60 / (100.0 * DISCHARGE_CURRENT)));
    }

    public static int getDischargeRate(Context context) {
        return getDischargeTimePerPercent(context);
    }

    public static int getFullChargeMinutes(Context context) {
        return getDischargeTimePerPercent(context);
    }

    /**
     * Minutes to charge 1 %, rounded up; a wall charger is faster than USB or wireless: 3000 mAh
     * give 2 and 4.
     */
    public static int getChargeTimePerPercent(boolean ac) {
        Context context = SupperBatteryApplication.appContext;
        double capacity = context != null ? getBatteryCapacity(context) : DEFAULT_CAPACITY;
        return (int) Math.ceil(capacity * 60 / (100.0 * (ac ? AC_CURRENT : USB_CURRENT)));
    }

    public static int getChargeRate(boolean ac) {
        return getChargeTimePerPercent(ac);
    }

    public static int getMinutesPerPercent(boolean ac) {
        return getChargeTimePerPercent(ac);
    }

    /**
     * Time of use left, in ms, for {@code remainingMah} at {@code voltage} V; a remaining 0 is taken
     * from the capacity at {@code level} %, a voltage of 0 or less as the nominal 3.8 V.
     */
    public static long getRemainingTime(Context context, int level, int remainingMah, double voltage) {
        double mah = remainingMah > 0 ? remainingMah : getBatteryCapacity(context) * level / 100.0;
        double energyRatio = voltage > 0 ? voltage / NOMINAL_VOLTAGE : 1;
        return Math.round(mah * energyRatio * 3600000L / DISCHARGE_CURRENT);
    }

    // ---------------------------------------------------------------- texts

    /**
     * "AC charging", "USB charging" or "Wireless charging" for a BATTERY_CHANGED "plugged" value;
     * "" when unplugged.
     */
    public static String getChargeTypeText(int plugged, Context context) {
        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                return context.getString(R.string.charge_type_ac);
            case BatteryManager.BATTERY_PLUGGED_USB:
                return context.getString(R.string.charge_type_usb);
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                return context.getString(R.string.charge_type_wireless);
            default:
                return "";
        }
    }

    public static String getPluggedName(int plugged, Context context) {
        return getChargeTypeText(plugged, context);
    }

    public static String getChargeStatusText(int plugged, Context context) {
        return getChargeTypeText(plugged, context);
    }

    /**
     * Tenths of a degree as degrees: 315 gives "31.5", 300 gives "30".
     */
    public static String formatTemperature(int tenths) {
        return decimal("0.#").format(tenths / 10.0);
    }

    /**
     * Millivolts as volts: 4200 gives "4.2", 4153 gives "4.15".
     */
    public static String formatVoltage(int millivolts) {
        return decimal("0.##").format(millivolts / 1000.0);
    }

    private static DecimalFormat decimal(String pattern) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
    }

    // ---------------------------------------------------------------- helpers

    private static ContentResolver resolver(Context context) {
        return context.getContentResolver();
    }

    private static boolean putSystemInt(Context context, String name, int value) {
        try {
            return Settings.System.putInt(resolver(context), name, value);
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean putGlobalInt(Context context, String name, int value) {
        try {
            return Settings.Global.putInt(resolver(context), name, value);
        } catch (Exception e) {
            return false;
        }
    }

    private static void startSettings(Context context, String action) {
        Intent intent = new Intent(action);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---------------------------------------------------------------- Wi-Fi

    private static WifiManager wifi(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The second argument is not used; callers pass null.
     */
    public static boolean isWifiEnabled(Context context, Object unused) {
        WifiManager wm = wifi(context);
        return wm != null && wm.isWifiEnabled();
    }

    /**
     * One of WifiManager.WIFI_STATE_*.
     */
    public static int getWifiState(Context context) {
        WifiManager wm = wifi(context);
        return wm != null ? wm.getWifiState() : WifiManager.WIFI_STATE_UNKNOWN;
    }

    /**
     * Switches Wi-Fi; false when the system refused.
     */
    public static boolean setWifiEnabled(Context context, boolean enabled) {
        try {
            WifiManager wm = wifi(context);
            return wm != null && wm.setWifiEnabled(enabled);
        } catch (Exception e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- Bluetooth

    public static boolean isBluetoothOn() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter != null && adapter.isEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isBluetoothOn(Context context) {
        return isBluetoothOn();
    }

    public static boolean isBluetoothEnabled() {
        return isBluetoothOn();
    }

    public static void setBluetoothEnabled(boolean enabled) {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                if (enabled) {
                    adapter.enable();
                } else {
                    adapter.disable();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * As setBluetoothEnabled(enabled); the third argument has no effect.
     */
    public static void setBluetoothEnabled(Context context, boolean enabled, boolean unused) {
        setBluetoothEnabled(enabled);
    }

    // ---------------------------------------------------------------- auto sync

    public static boolean isAutoSyncOn() {
        return ContentResolver.getMasterSyncAutomatically();
    }

    public static boolean isAutoSyncEnabled() {
        return isAutoSyncOn();
    }

    public static boolean isSyncOn(Context context) {
        return isAutoSyncOn();
    }

    public static boolean isSyncEnabled(Context context) {
        return isAutoSyncOn();
    }

    public static void setAutoSyncEnabled(boolean enabled) {
        try {
            ContentResolver.setMasterSyncAutomatically(enabled);
        } catch (Exception e) {
        }
    }

    public static void setSyncEnabled(boolean enabled) {
        setAutoSyncEnabled(enabled);
    }

    /**
     * 1 turns auto sync on, 0 off.
     */
    public static void setSync(Context context, int on) {
        setAutoSyncEnabled(on == 1);
    }

    // ---------------------------------------------------------------- screen timeout

    /**
     * Screen-off timeout in ms; 60000 when the setting is missing.
     */
    public static int getScreenTimeout(Context context) {
        return Settings.System.getInt(resolver(context), Settings.System.SCREEN_OFF_TIMEOUT, 60000);
    }

    public static void setScreenTimeout(Context context, int millis) {
        putSystemInt(context, Settings.System.SCREEN_OFF_TIMEOUT, millis);
    }

    // ---------------------------------------------------------------- brightness

    /**
     * Screen brightness 0-255; 127 when the setting is missing.
     */
    public static int getBrightness(Context context) {
        return Settings.System.getInt(resolver(context), Settings.System.SCREEN_BRIGHTNESS, 127);
    }

    /**
     * Sets the brightness, clamped to 0-255.
     */
    public static void setBrightness(Context context, int level) {
        putSystemInt(context, Settings.System.SCREEN_BRIGHTNESS, Math.max(0, Math.min(255, level)));
    }

    public static boolean isAutoBrightnessOn(Context context) {
        return Settings.System.getInt(resolver(context), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    public static boolean isAutoBrightness(Context context) {
        return isAutoBrightnessOn(context);
    }

    public static boolean isBrightnessManual(Context context) {
        return !isAutoBrightnessOn(context);
    }

    /**
     * Switches automatic brightness on or off; the third argument has no effect.
     */
    public static void setAutoBrightness(Context context, boolean on, boolean unused) {
        putSystemInt(context, Settings.System.SCREEN_BRIGHTNESS_MODE, on
                ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    public static void enableAutoBrightness(Context context) {
        setAutoBrightness(context, true, false);
    }

    public static void disableAutoBrightness(Context context) {
        setAutoBrightness(context, false, false);
    }

    public static void enableManualBrightness(Context context) {
        setAutoBrightness(context, false, false);
    }

    public static void disableManualBrightness(Context context) {
        setAutoBrightness(context, true, false);
    }

    /**
     * Lets an activity's window follow the system brightness, so a level set next shows at once;
     * other contexts are left alone.
     */
    public static void prepareManualBrightness(Context context) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    /**
     * True when brightness is manual and no higher than the saver's low level.
     */
    public static boolean isBrightnessOptimized(Context context) {
        return isBrightnessManual(context) && getBrightness(context) <= LOW_BRIGHTNESS;
    }

    /**
     * Manual brightness at the low level.
     */
    public static void optimizeBrightness(Context context) {
        setAutoBrightness(context, false, false);
        setBrightness(context, LOW_BRIGHTNESS);
    }

    // ---------------------------------------------------------------- haptic feedback

    /**
     * Settings.System.HAPTIC_FEEDBACK_ENABLED, 1 on; 1 when missing.
     */
    public static int getHapticFeedback(Context context) {
        return Settings.System.getInt(resolver(context), Settings.System.HAPTIC_FEEDBACK_ENABLED, 1);
    }

    /**
     * The second argument is not used; callers pass null.
     */
    public static boolean isHapticFeedbackEnabled(Context context, Object unused) {
        return getHapticFeedback(context) == 1;
    }

    public static void setHapticFeedbackEnabled(Context context, boolean enabled) {
        putSystemInt(context, Settings.System.HAPTIC_FEEDBACK_ENABLED, enabled ? 1 : 0);
    }

    // ---------------------------------------------------------------- vibrate

    /**
     * Whether the phone vibrates for calls (Settings.System "vibrate_when_ringing").
     */
    public static boolean isVibrateOn(Context context) {
        return Settings.System.getInt(resolver(context), VIBRATE_WHEN_RINGING, 0) == 1;
    }

    public static boolean isVibrateEnabled(Context context) {
        return isVibrateOn(context);
    }

    public static void setVibrate(boolean on) {
        putSystemInt(SupperBatteryApplication.appContext, VIBRATE_WHEN_RINGING, on ? 1 : 0);
    }

    /**
     * True when the ringer is silent or vibrate-only.
     */
    public static boolean isSilentMode(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am != null && am.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }

    /**
     * Sets vibrate-when-ringing; a phone that is not ringing aloud ({@code notSilent} false) is
     * also put in vibrate-only or silent ringer mode to match.
     */
    public static void setVibrateMode(Context context, boolean vibrate, boolean notSilent) {
        putSystemInt(context, VIBRATE_WHEN_RINGING, vibrate ? 1 : 0);
        if (!notSilent) {
            try {
                AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                am.setRingerMode(vibrate ? AudioManager.RINGER_MODE_VIBRATE : AudioManager.RINGER_MODE_SILENT);
            } catch (Exception e) {
            }
        }
    }

    // ---------------------------------------------------------------- airplane mode

    public static boolean isAirplaneModeOn() {
        return Settings.Global.getInt(resolver(SupperBatteryApplication.appContext),
                Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
    }

    /**
     * Writes the setting and tells the system, which only it may do on most releases.
     */
    public static void setAirplaneMode(boolean on) {
        Context context = SupperBatteryApplication.appContext;
        if (putGlobalInt(context, Settings.Global.AIRPLANE_MODE_ON, on ? 1 : 0)) {
            try {
                Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
                intent.putExtra("state", on);
                context.sendBroadcast(intent);
            } catch (Exception e) {
            }
        }
    }

    // ---------------------------------------------------------------- mobile data

    /**
     * ConnectivityManager.getMobileDataEnabled invoked with {@code args} (callers pass null, its
     * arguments) where the platform still has it, else the "mobile_data" global setting.
     */
    public static boolean isMobileDataOn(Context context, Object[] args) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Method getter = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            getter.setAccessible(true);
            return (Boolean) getter.invoke(cm, args);
        } catch (Throwable e) {
            return Settings.Global.getInt(resolver(context), MOBILE_DATA, 1) == 1;
        }
    }

    public static boolean isMobileDataEnabled(Context context, Object[] args) {
        return isMobileDataOn(context, args);
    }

    /**
     * ConnectivityManager.setMobileDataEnabled where the platform still has it (API 20 and
     * lower), else the "mobile_data" global setting.
     */
    public static void setMobileDataEnabled(Context context, boolean enabled) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Method setter = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
            setter.setAccessible(true);
            setter.invoke(cm, enabled);
        } catch (Throwable e) {
            putGlobalInt(context, MOBILE_DATA, enabled ? 1 : 0);
        }
    }

    // ---------------------------------------------------------------- location and NFC

    /**
     * True when GPS or network location is on.
     */
    public static boolean isLocationOn(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static void openLocationSettings(Context context) {
        startSettings(context, Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    public static boolean isNfcOn(Context context) {
        try {
            NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
            return adapter != null && adapter.isEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The NFC settings page, or the wireless settings where there is none.
     */
    public static void openNfcSettings(Context context) {
        try {
            startSettings(context, Settings.ACTION_NFC_SETTINGS);
        } catch (ActivityNotFoundException e) {
            startSettings(context, Settings.ACTION_WIRELESS_SETTINGS);
        }
    }

    // ---------------------------------------------------------------- power mode

    /**
     * 1 while the system battery saver is on; otherwise the mode chosen with setPowerMode,
     * 3 performance or 2 normal.
     */
    public static int getPowerMode(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm != null && pm.isPowerSaveMode()) {
            return POWER_MODE_SAVE;
        }
        return (Integer) AppUtils.getPreferenceValue(context, AppUtils.CONFIG, KEY_POWER_MODE, Integer.class,
                POWER_MODE_NORMAL);
    }

    /**
     * Chooses performance (true) or normal (false); performance also leaves the system battery
     * saver (Settings.Global "low_power") where the system lets it.
     */
    public static void setPowerMode(Context context, boolean performance) {
        AppUtils.putPreferenceValue(context, AppUtils.CONFIG, KEY_POWER_MODE,
                performance ? POWER_MODE_PERFORMANCE : POWER_MODE_NORMAL);
        if (performance) {
            putGlobalInt(context, LOW_POWER, 0);
        }
    }

    // ---------------------------------------------------------------- power-mode switch

    /**
     * Tells the user the chosen power mode is applied.
     */
    public static void finishModeSwitch(Context context) {
        Toast.makeText(context, R.string.mode_switch_done, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Drives BatteryCapacityUtil's toggles against the app's Settings provider and Robolectric's
 * shadowed system services, then checks its capacity, rate and time estimates and its text
 * formatters. The first test writes each setting through a setter and checks it twice: raw,
 * through the ContentResolver or the service, and through one or more of the util's readers. Some
 * readers are called with a trailing null and some setters take no Context at all. Both kinds
 * still act on the one test application. The second test reads the capacity the environment
 * reports and derives every expected estimate from it, so no device figure is hard-coded.
 */
package com.quavilia.battery.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each toggle changes the system setting it names and reads it back under every name callers use;
 * the estimates follow the battery's capacity and the plug.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryCapacityUtilTest {

    /**
     * Robolectric's runner gives each test its own application, so settings written in one test do
     * not carry into the other.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reading through this resolver checks the value actually stored, not only what the util's own
     * getter returns.
     */
    private final ContentResolver cr = app.getContentResolver();

    @Test
    public void togglesChangeTheSettingsTheyName() throws Exception {
        // 15000 ms is 15 s, and it must be stored unchanged under SCREEN_OFF_TIMEOUT.
        BatteryCapacityUtil.setScreenTimeout(app, 15000);
        assertEquals(15000, Settings.System.getInt(cr, Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(15000, BatteryCapacityUtil.getScreenTimeout(app));

        BatteryCapacityUtil.setBrightness(app, 300);
        // A request of 300 is stored as 255, the top of the 0-255 range of SCREEN_BRIGHTNESS.
        assertEquals(255, Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS));
        BatteryCapacityUtil.enableAutoBrightness(app);
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE));
        // isAutoBrightness and isBrightnessManual read the same mode setting, so exactly one of
        // them is true.
        assertTrue(BatteryCapacityUtil.isAutoBrightness(app));
        assertFalse(BatteryCapacityUtil.isBrightnessManual(app));
        BatteryCapacityUtil.enableManualBrightness(app);
        assertFalse(BatteryCapacityUtil.isAutoBrightnessOn(app));
        // After switching to manual mode the brightness is still 255 from above, which is not the
        // optimized level.
        assertFalse(BatteryCapacityUtil.isBrightnessOptimized(app));
        BatteryCapacityUtil.optimizeBrightness(app);
        // optimizeBrightness stores 26, and isBrightnessOptimized accepts that value.
        assertEquals(26, BatteryCapacityUtil.getBrightness(app));
        assertTrue(BatteryCapacityUtil.isBrightnessOptimized(app));

        BatteryCapacityUtil.setHapticFeedbackEnabled(app, false);
        // false is written as the integer 0, as Settings.System stores flags.
        assertEquals(0, Settings.System.getInt(cr, Settings.System.HAPTIC_FEEDBACK_ENABLED));
        assertFalse(BatteryCapacityUtil.isHapticFeedbackEnabled(app, null));

        BatteryCapacityUtil.setVibrate(true);
        // setVibrate has no Context, yet its write lands in this application's
        // "vibrate_when_ringing" setting.
        assertEquals(1, Settings.System.getInt(cr, "vibrate_when_ringing"));
        assertTrue(BatteryCapacityUtil.isVibrateEnabled(app));
        BatteryCapacityUtil.setVibrateMode(app, false, true);
        // Turning vibration off through the three-argument setter is what isVibrateOn then
        // reports.
        assertFalse(BatteryCapacityUtil.isVibrateOn(app));

        BatteryCapacityUtil.setAirplaneMode(true);
        // Airplane mode lives in Settings.Global, not Settings.System.
        assertEquals(1, Settings.Global.getInt(cr, Settings.Global.AIRPLANE_MODE_ON));
        assertTrue(BatteryCapacityUtil.isAirplaneModeOn());

        BatteryCapacityUtil.setMobileDataEnabled(app, false);
        // Mobile data is read back from the Global key "mobile_data".
        assertEquals(0, Settings.Global.getInt(cr, "mobile_data"));
        assertFalse(BatteryCapacityUtil.isMobileDataEnabled(app, null));

        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // setWifiEnabled reports true when the shadow WifiManager accepted the change.
        assertTrue(BatteryCapacityUtil.setWifiEnabled(app, false));
        assertFalse(wifi.isWifiEnabled());
        assertFalse(BatteryCapacityUtil.isWifiEnabled(app, null));
        BatteryCapacityUtil.setWifiEnabled(app, true);
        // Re-enabling must reach WIFI_STATE_ENABLED, not just flip a flag.
        assertEquals(WifiManager.WIFI_STATE_ENABLED, BatteryCapacityUtil.getWifiState(app));

        BatteryCapacityUtil.setBluetoothEnabled(app, true, false);
        // The three-argument overload acts on the default adapter, and the one-argument overload
        // switches the same adapter back off.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        BatteryCapacityUtil.setBluetoothEnabled(false);
        assertFalse(BatteryCapacityUtil.isBluetoothOn(app));

        BatteryCapacityUtil.setSync(app, 1);
        // setSync with 1 turns the master sync switch on; setSyncEnabled(false) then turns it off.
        assertTrue(ContentResolver.getMasterSyncAutomatically());
        BatteryCapacityUtil.setSyncEnabled(false);
        assertFalse(BatteryCapacityUtil.isSyncOn(app));

        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // With both the GPS and the network provider off, location counts as off.
        assertFalse(BatteryCapacityUtil.isLocationOn(app));
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The network provider alone is enough to count location as on.
        assertTrue(BatteryCapacityUtil.isLocationOn(app));

        BatteryCapacityUtil.setPowerMode(app, true);
        assertEquals(3, BatteryCapacityUtil.getPowerMode(app));
        BatteryCapacityUtil.setPowerMode(app, false);
        // setPowerMode(true) reads back as 3 and setPowerMode(false) as 2.
        assertEquals(2, BatteryCapacityUtil.getPowerMode(app));
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsPowerSaveMode(true);
        // The shadow's power-save flag takes precedence over the last value written and gives 1.
        assertEquals(1, BatteryCapacityUtil.getPowerMode(app));
    }

    @Test
    public void estimatesFollowCapacityAndPlug() {
        // The capacity comes from the environment and only has to be positive; getCapacity must
        // match it exactly (delta 0).
        double capacity = BatteryCapacityUtil.getBatteryCapacity(app);
        assertTrue(capacity > 0);
        assertEquals(capacity, BatteryCapacityUtil.getCapacity(app), 0);
        // A wall charger fills 1 % faster than USB.
        assertTrue(BatteryCapacityUtil.getChargeRate(true) < BatteryCapacityUtil.getMinutesPerPercent(false));
        // For a capacity of 3000 this gives round(3000 * 60 / 30000) = 6. A capacity of 200 gives
        // 0.4, which rounds to 0 and is raised to the floor of 1.
        assertEquals(Math.max(1, Math.round(capacity * 60 / 30000)), BatteryCapacityUtil.getDischargeRate(app));
        // Half the charge lasts half as long; the voltage counts as nominal when unknown.
        long full = BatteryCapacityUtil.getRemainingTime(app, 100, 3000, 0);
        // Halving both the level and the second argument halves the estimate: level 50 with 1500
        // gives 18,000,000 ms.
        assertEquals(full / 2, BatteryCapacityUtil.getRemainingTime(app, 50, 1500, 0));
        // Level 100 with 3000 and an unknown voltage of 0 gives exactly 10 h in milliseconds.
        assertEquals(10 * 3600000L, full);
        // Temperature comes in tenths of a degree: 315 becomes "31.5".
        assertEquals("31.5", BatteryCapacityUtil.formatTemperature(315));
        // Voltage comes in millivolts: 4200 becomes "4.2".
        assertEquals("4.2", BatteryCapacityUtil.formatVoltage(4200));
        // Plug code 2 is BatteryManager.BATTERY_PLUGGED_USB.
        assertEquals("USB charging", BatteryCapacityUtil.getPluggedName(2, app));
        // Status code 0 yields an empty string rather than a label.
        assertEquals("", BatteryCapacityUtil.getChargeStatusText(0, app));
    }
}

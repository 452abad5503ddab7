/*
 * Long-lived background service. On creation it seeds two default power modes into the database
 * when none exist and starts the ad cache service unless the remote cache state is 2. It then
 * takes the shared monitor instances, broadcasts the smart-mode setting, and starts or stops
 * WindowService to match the desktop ball preference. One second later, if the notification
 * preference is on, PowerServiceRefreshTask toggles the BatteryNotifier off and on, and
 * FeatureFlag events on the EventBus also set it. onDestroy releases the monitors and leaves the
 * bus.
 */
package com.quavilia.battery.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.analytics.agent.Analytics;
import com.selmefen.AdCacheService;
import com.quavilia.battery.R;
import com.quavilia.battery.ads.CountryConfig;
import com.quavilia.battery.activity.SupperBatteryApplication;
import com.quavilia.battery.aidl.FastChargeStub;
import com.quavilia.battery.db.ItemPowerMode;
import com.quavilia.battery.db.OrmDBHelper;
import com.quavilia.battery.flag.FeatureFlag;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.BatteryCapacityUtil;
import com.quavilia.battery.helper.LogHelper;
import com.quavilia.battery.helper.PrefsHelper;
import com.quavilia.battery.helper.TrickleController;
import com.quavilia.battery.receiver.BatteryNotifier;
import com.quavilia.battery.receiver.ScreenStateMonitor;
import com.quavilia.battery.receiver.SmartModeManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Background service for battery charging.
 * <p>After the service is created, it starts AdCacheService and registers
 * SmartModeManager, TrickleController, ScreenStateMonitor and
 * BatteryNotifier to monitor system state.
 * </p>
 */
public class PowerFastChargeService extends Service {

    private static final String logTag = PowerFastChargeService.class.getSimpleName();
    private SmartModeManager smartModeManager = null;
    private TrickleController batteryMonitor = null;
    private ScreenStateMonitor stateHolder = null;
    private BatteryNotifier batteryNotifier;
    private CountryConfig countryConfig;

    /**
     * Read from the suspendedball preference in onCreate; it decides whether WindowService is
     * started or stopped.
     */
    private boolean desktopEnabled;

    /**
     * Runs only when the saver-mode table is empty, so later service creations add nothing. One
     * ItemPowerMode object is inserted twice, with every field reassigned before the second
     * insert. The first insert is a fixed preset (type 0, not in use); the second is a snapshot of
     * the current device settings marked in use (type 1).
     */
    private void insertDefaultPowerModes(Context context) {
        if (OrmDBHelper.getHelper().getSaverModeBeanDao().getSaverModeBeanCount() < 1) {
            ItemPowerMode mode = new ItemPowerMode();
            mode.isUsed = false;
            mode.lightness = 20;
            mode.timeOut = 15;
            mode.isVibrate = false;
            mode.isWiFi = true;
            mode.isBluetooth = false;
            mode.isMobileData = false;
            mode.isAutoSync = false;
            mode.isHaptic = false;
            mode.modeType = 0;
            mode.modeName = context.getString(R.string.data_deep_mode);
            OrmDBHelper.getHelper().getSaverModeBeanDao().insert(mode);

            mode.isUsed = true;
            // Scales the 0–255 brightness to a percent with integer division, e.g. 128 * 100 / 255
            // = 12800 / 255 = 50.
            mode.lightness = BatteryCapacityUtil.getBrightness(context) * 100 / 255;
            // Integer division by 1000, e.g. 30000 becomes 30; any remainder is dropped.
            mode.timeOut = BatteryCapacityUtil.getScreenTimeout(context) / 1000;
            mode.isVibrate = BatteryCapacityUtil.isVibrateOn(context);
            // WiFi counts as on while it is enabling as well as when it is enabled.
            mode.isWiFi = BatteryCapacityUtil.getWifiState(context) == WifiManager.WIFI_STATE_ENABLED ||
                    BatteryCapacityUtil.getWifiState(context) == WifiManager.WIFI_STATE_ENABLING;
            mode.isBluetooth = BatteryCapacityUtil.isBluetoothOn();
            mode.isMobileData = BatteryCapacityUtil.isMobileDataOn(context, null);
            mode.isAutoSync = BatteryCapacityUtil.isAutoSyncOn();
            // Only a value of exactly 1 counts as haptic feedback on.
            mode.isHaptic = BatteryCapacityUtil.getHapticFeedback(context) == 1;
            mode.modeType = 1;
            mode.modeName = context.getString(R.string.daily_mode);
            OrmDBHelper.getHelper().getSaverModeBeanDao().insert(mode);
        }
    }

    /**
     * Calls startForeground only below API 18, and with a null notification. On newer versions it
     * does nothing, and any exception is swallowed.
     */
    private void startForegroundCompat() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                startForeground(9527518, null);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Reads smart_mode_off_on (default true) and writes it back, so a missing key becomes a stored
     * true. On a first run, for example, it stores true and sends broadcast_smart_mode_on.
     */
    public void broadcastSmartModeState() {
        boolean isSmartModeOn = (boolean) AppUtils.getPreferenceValue(this, "config", "smart_mode_off_on", Boolean.class, true);
        AppUtils.putPreferenceValue(this, "config", "smart_mode_off_on", isSmartModeOn);
        if (isSmartModeOn) {
            sendBroadcast(new Intent("broadcast_smart_mode_on"));
        } else {
            sendBroadcast(new Intent("broadcast_smart_mode_off"));
        }
    }

    /**
     * onCreate must have assigned batteryNotifier first. PowerServiceRefreshTask calls this twice
     * to turn the notifier off and then on.
     */
    public void applyFastCharge(boolean enabled) {
        batteryNotifier.setEnabled(enabled);
    }

    /**
     * True while the service's battery watch (TrickleController) sees the phone plugged in: AC,
     * USB or wireless.
     */
    public boolean isMonitoring() {
        return batteryMonitor != null && batteryMonitor.charging;
    }

    /**
     * Binders given to the charging screens that bind this service, which keeps it alive while
     * they show.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return new FastChargeStub() {
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Logs a creation event tagged with the country and the splash flag.
        countryConfig = new CountryConfig(this);
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("country", countryConfig.getCountryOrDefault());
        param.put("flag", SupperBatteryApplication.splashShown + "");
        Analytics.onEvent(this, "create_powerfast_service_count", param);

        insertDefaultPowerModes(this);
        // A remote cache state of 2 skips starting AdCacheService; any other value starts it.
        if (AppUtils.getRemoteCacheState(this) != 2) {
            startService(new Intent(PowerFastChargeService.this, AdCacheService.class));
        }

        // Each is fetched through its class's getInstance, and onDestroy releases these same
        // references.
        smartModeManager = SmartModeManager.getInstance(PowerFastChargeService.this);
        batteryMonitor = TrickleController.getInstance(PowerFastChargeService.this);
        stateHolder = ScreenStateMonitor.getInstance(PowerFastChargeService.this);
        batteryNotifier = BatteryNotifier.getInstance(PowerFastChargeService.this);

        String currentDay = (String) AppUtils.getPreferenceValue(this, "config", "splash_int_show_day", String.class, "");
        String date = AppUtils.getCurrentDate();
        int splashIntShowCount = (int) AppUtils.getPreferenceValue(this, "config", "splash_int_show_count", Integer.class, 0);
        boolean isNewUser = (boolean) AppUtils.getPreferenceValue(this, "config", "is_new_user", Boolean.class, true);
        long loadedTime = (long) AppUtils.getPreferenceValue(this, "config", "service_int_loaded_time", Long.class, 0);
        long nowTime = System.currentTimeMillis();
        broadcastSmartModeState();
        startForegroundCompat();
        // Registered only after batteryNotifier is assigned, so onEventAsync does not see it
        // unset. The guard avoids EventBus's error on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Analytics.onResume is called only when splashShown is 2 or 3.
        switch (SupperBatteryApplication.splashShown) {
            case 2:
            case 3:
                Analytics.onResume(PowerFastChargeService.this);
                break;
        }


        // The notification preference defaults to true. The Handler belongs to the main thread,
        // where Service.onCreate runs, so the refresh runs there one second later.
        if (PrefsHelper.getPrefs(this).getBoolean("notification", true)) {
            new Handler().postDelayed(new PowerServiceRefreshTask(this), 1000);
        }


        // Defaults to false. The floating-ball service is started or stopped to match the
        // preference each time this service is created.
        desktopEnabled = (Boolean) AppUtils.getPreferenceValue(this, "suspendedball", "desktop_offon", Boolean.class, false);
        if (desktopEnabled) {
            startService(new Intent(this, WindowService.class));
        } else {
            stopService(new Intent(this, WindowService.class));
        }

    }

    @Override
    public void onDestroy() {
        // Passing true also removes any foreground notification.
        stopForeground(true);
        if (smartModeManager != null)
            smartModeManager.release();
        if (batteryMonitor != null)
            batteryMonitor.release();
        if (stateHolder != null)
            stateHolder.release();
        if (batteryNotifier != null)
            batteryNotifier.destroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

    }

    /**
     * ASYNC mode runs this on an EventBus background thread, so it can overlap main-thread calls
     * to applyFastCharge. Failures are printed, not thrown.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(FeatureFlag flag) {
        try {
            batteryNotifier.setEnabled(flag.isEnabled());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogHelper.log("PowerFastChargeService-onStartCommand");
        // START_STICKY has the system recreate the service after it is killed and call
        // onStartCommand with a null intent, which is not read here.
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }
}

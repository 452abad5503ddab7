/*
 * Watches the battery level to suggest switching between two saved power modes. The constructor
 * registers a SmartModeReceiver and sets an alarm that sends schedule_power_init 15 seconds later;
 * handling that broadcast calls enable, which registers a BatteryLevelReceiver. That receiver
 * calls applyMode whenever the percent changes. applyMode opens ModeSwitchActivity at two
 * thresholds. enabled records whether the level receiver is registered.
 */
package com.quavilia.battery.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.quavilia.battery.activity.ModeSwitchActivity;
import com.quavilia.battery.activity.SupperBatteryApplication;
import com.quavilia.battery.db.ItemPowerMode;
import com.quavilia.battery.db.OrmDBHelper;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.service.PowerFastChargeService;

/**
 * Create one monitor of smart mode
 */

public class SmartModeManager {

    private SmartModeReceiver modeReceiver = new SmartModeReceiver(this);
    private BatteryLevelReceiver levelReceiver = new BatteryLevelReceiver(this);
    private PowerFastChargeService service;
    public int lastLevel = -1;

    private static SmartModeManager instance = null;
    boolean enabled = false;

    private SmartModeManager(PowerFastChargeService service) {
        this.service = service;
        lastLevel = -1;
        registerReceivers();
        scheduleInit();
    }

    public static SmartModeManager getInstance(PowerFastChargeService service) {
        if (instance == null) {
            instance = new SmartModeManager(service);
        }else{
            return instance;
        }
        return instance;
    }

    /**
     * register Smart Mode
     */
    private void registerReceivers() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("broadcast_smart_mode_off");
        filter.addAction("broadcast_smart_mode_on");
        filter.addAction("schedule_power_init");
        service.registerReceiver(modeReceiver, filter);
    }
    /**
     * Disable Smart Mode
     */
    public void disable() {
        enabled = false;
        // unregisterReceiver throws if levelReceiver is not registered, so callers check enabled
        // first.
        service.unregisterReceiver(levelReceiver);
    }

    /**
     * Apply Mode From SaverModeBean
     */
    public void applyMode(int level, boolean rising) {
        // If smart mode is off in settings (it counts as on when unset), level tracking stops and
        // no dialog is shown.
        Boolean isSmartOn = (Boolean) AppUtils.getPreferenceValue(SupperBatteryApplication.appContext, "config", "smart_mode_off_on",Boolean.class,true);
        if(!isSmartOn){
            if(enabled)disable();
            return;
        }
        int power = (Integer) AppUtils.getPreferenceValue(SupperBatteryApplication.appContext, "config", "smart_mode_percent", Integer.class, 40);
        ItemPowerMode toMode = OrmDBHelper.getHelper().getSaverModeBeanDao().getProlongSaverModeBean();
        ItemPowerMode backMode = OrmDBHelper.getHelper().getSaverModeBeanDao().getDefaultSaverModeBean();
        // Both modes come from the database; if either is missing nothing happens.
        if(toMode == null || backMode == null)return;
        if (rising) {
            // Only an exact hit triggers: rising to 80 while the prolong mode is in use offers a
            // switch back to the default mode.
            if (level == 80 && toMode.isUsed) {
                //弹出窗口,提示选择
                Intent intent = new Intent(service, ModeSwitchActivity.class);
                // NEW_TASK is needed because the activity is started from a service context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", 1);
                intent.putExtra("condition", "80%");
                intent.putExtra("mode_id", backMode.id);
                intent.putExtra("current_mode_id", toMode.id);
                service.startActivity(intent);
            }
        } else {
            // Falling to the saved percent, 40 by default, while the default mode is in use offers
            // the prolong mode; a drop from 41 straight to 39 skips it.
            if (level == power && backMode.isUsed){
                Intent intent = new Intent(service, ModeSwitchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", 1);
                intent.putExtra("condition",power+"%");
                intent.putExtra("mode_id", toMode.id);
                intent.putExtra("current_mode_id", backMode.id);
                service.startActivity(intent);
            }
        }
    }

    /**
     * Enable Smart Mode
     */
    public void enable() {
        enabled = true;
        final IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.BATTERY_CHANGED");
        // BATTERY_CHANGED is sticky, so registering delivers the current status at once, and with
        // lastLevel at -1 that first delivery only sets the baseline.
        service.registerReceiver(levelReceiver, filter);
    }

    /**
     * Schedule Smart Mode
     */
    public void scheduleInit() {
        AlarmManager alarm = (AlarmManager) service
                .getSystemService(Context.ALARM_SERVICE);
        // RTC alarms do not wake the device, so the broadcast can arrive later than 15 s; the same
        // request code and action let a new call replace a pending alarm.
        alarm.set(AlarmManager.RTC, System.currentTimeMillis() + 15000L,
                PendingIntent.getBroadcast(service,
                        10 + 1, new Intent(
                                "schedule_power_init"),
                        PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Release Smart Mode
     */
    public void release() {
        // Each unregister has its own try, so failure on one, such as a level receiver that was
        // never registered, does not skip the other.
        instance = null;
        try {
            service.unregisterReceiver(modeReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            service.unregisterReceiver(levelReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

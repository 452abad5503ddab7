/*
 * Maps smart-mode broadcasts onto SmartModeManager: "on" enables level tracking with a fresh
 * baseline unless already enabled, and "off" disables it only when enabled.
 */
package com.quavilia.battery.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SmartModeReceiver extends BroadcastReceiver {
    final SmartModeManager manager;
    public SmartModeReceiver(SmartModeManager manager) {
        this.manager = manager;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("broadcast_smart_mode_on")){
            if (!manager.enabled) {
                manager.lastLevel = -1;
                manager.enable();
            }
        } else if (action.equals("broadcast_smart_mode_off")) {
            if (manager.enabled) manager.disable();
        } else if (action.equals("schedule_power_init")) {
            // The init alarm calls enable without checking enabled; if enable throws, the alarm is
            // scheduled again.
            try {
                manager.enable();
            } catch (Exception e) {
                manager.scheduleInit();
            }
        }
    }
}

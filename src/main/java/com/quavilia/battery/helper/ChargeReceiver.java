/*
 * Handles battery-change, trickle-stop and close-system-dialogs broadcasts for a
 * TrickleController, whose fields it reads and writes directly. A battery update at level 100
 * while charging or full starts the controller's countdown once, while a lower level resets it.
 * After each change the started flag is mirrored to the "countdown_timer_state" preference. When a
 * charger is plugged in and "last_charge_status" is 0, it may post a delayed task that sets the
 * status to 1 and shows the lock window, and an unplugged update writes 0 back.
 */
package com.quavilia.battery.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Handler;

class ChargeReceiver extends BroadcastReceiver {

    /**
     * Controller whose countdown, flags and home-app list this receiver updates in place.
     */
    final TrickleController controller;
    final TrickleController owner;

    ChargeReceiver(TrickleController controller, TrickleController owner) {
        this.controller = controller;
        this.owner = owner;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
            // Missing extras read as 0, which matches no charging status and no plug type, so such
            // updates take the not-charging and unplugged branches.
            int status = intent.getIntExtra("status", 0);
            int level = intent.getIntExtra("level", 0);
            int plugged = intent.getIntExtra("plugged", 0);
            if ((status == BatteryManager.BATTERY_STATUS_CHARGING) || (status == BatteryManager.BATTERY_STATUS_FULL)) {
                // The flag is reloaded from the preference before the check, so the saved value,
                // not only the in-memory one, decides whether the countdown may start.
                controller.countdownStarted = (Boolean) AppUtils.getPreferenceValue(context, "config", "countdown_timer_state", Boolean.class, false);
                // A finished trickle is not started again until a level below 100 resets it.
                if ((level == 100) && (!controller.countdownStarted) && (!controller.trickleFinished)) {
                    controller.startCountdown();
                    AppUtils.putPreferenceValue(context, "config", "countdown_timer_state", controller.countdownStarted);
                } else if (level != 100) {
                    //只要没充满,那么更新一定在充电,
                    controller.resetCountdown();
                    // resetCountdown clears countdownStarted, so false is what gets stored here.
                    AppUtils.putPreferenceValue(context, "config", "countdown_timer_state", controller.countdownStarted);
                }
            } else {
                // Unplugged at 100 the countdown stops but a finished trickle stays finished; a
                // plug-in at 100 starts the countdown again.
                if (level == 100) {
                    // Only the timer is stopped here; trickleFinished and the timer object are
                    // kept.
                    if (controller.countdownTimer != null)
                        controller.countdownTimer.cancel();
                    controller.countdownStarted = false;
                } else {
                    // Below 100 and not charging, the countdown is discarded and the finished flag
                    // cleared, as in the charging case.
                    controller.resetCountdown();
                }
                AppUtils.putPreferenceValue(context, "config", "countdown_timer_state", controller.countdownStarted);
            }
            SharedPreferences sp = PrefsHelper.getPrefs(context);
            // 0 means no lock window has been shown for the current plug-in; the delayed tasks set
            // it to 1 and the unplugged branch sets it back to 0.
            controller.lastChargeStatus = sp.getInt("last_charge_status", 0); //默认没有状态
            boolean boostCharging = false;
            switch (plugged) {
                case BatteryManager.BATTERY_PLUGGED_AC:
                case BatteryManager.BATTERY_PLUGGED_USB:
                case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                    controller.charging = true;
                    boostCharging = AppUtils.isBoostCharging(context);
                    int lockState  = AppUtils.getRemoteLock2State(context);
                    if (controller.lastChargeStatus == 0) {
                        controller.homeApps = controller.loadHomePackages();
                        if (controller.isHomeInForeground()) {
                            // Lock state 2 shows nothing, 1 shows the window only when the network
                            // is available, and any other state shows it only while boost charging
                            // is on.
                            if (lockState == 2) {
                            } else if (lockState == 1) {
                                if (AppUtils.isNetworkAvailable(context)) {
                                    // The Handler is bound to the thread running onReceive, which
                                    // is the main thread for a receiver registered without a
                                    // handler, so the task runs there after one second.
                                    new Handler().postDelayed(new DelayedLockTask(this, context, action), 1000);
                                }
                            } else if (boostCharging) {
                                new Handler().postDelayed(new DelayedLockRetryTask(this, context, action), 1000);
                            }
                        }
                    }
                    break;
                default:
                    // boostCharging is still false on this path, so charging is cleared for any
                    // update without a known plug type.
                    controller.charging = boostCharging;
                    // commit writes synchronously, so the reset is stored before the next battery
                    // update reads it.
                    PrefsHelper.getPrefs(context).edit().putInt("last_charge_status", 0).commit();
                    break;
            }
        } else {
            // Sent by TrickleCountdown when it finishes; only the started flag is cleared here,
            // because the timer sets trickleFinished itself.
            if (action.equals("stop_trickle_action")) {
                controller.countdownStarted = false;
                AppUtils.putPreferenceValue(context, "config", "countdown_timer_state", controller.countdownStarted);
                return;
            }
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (reason != null) {
                    // Other close reasons are ignored; only the Home key triggers the boost
                    // broadcast.
                    if (reason.equals("homekey")) {//监听home键
                        context.sendBroadcast(new Intent("com.bat.battery.ACTION_SCREEN_BOOST"));
                    }
                }
                return;
            }
        }

    }
}

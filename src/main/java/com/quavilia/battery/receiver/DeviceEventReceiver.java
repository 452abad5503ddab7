/*
 * Updates a shared ScreenStateMonitor from these broadcasts and schedules delayed UI work. On
 * screen-on it may post a lock-window task after one second. A cover closing sends the
 * finish-quick-charging broadcast. A user unlock may post a task that opens UnLockCleanActivity
 * after three seconds. Which task is posted depends on remote states read through AppUtils, and
 * both unlock branches share one stored last-unlock time as a throttle.
 */
package com.quavilia.battery.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.quavilia.battery.activity.SupperBatteryApplication;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.LogHelper;

/**
 * System event receiver for screen, cover and unlock broadcasts.
 */
class DeviceEventReceiver extends BroadcastReceiver {

    final ScreenStateMonitor parentState;

    final ScreenStateMonitor state;

    DeviceEventReceiver(ScreenStateMonitor parentState, ScreenStateMonitor state) {
        this.parentState = parentState;
        this.state = state;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        SupperBatteryApplication application = (SupperBatteryApplication) state.service.getApplication();

        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            state.screenOn = true;

            boolean isBoost = AppUtils.isBoostCharging(context);
            int type = AppUtils.getRemoteLock2State(context);
            // Nothing is shown while isInCall() is true or the remote lock state is 2.
            if (state.isInCall() || type == 2) {
                return;
            }
            // Lock state 1 shows the window only while a network is available; any value other
            // than 1 or 2 needs isBoostCharging instead. Both tasks show the same LockWindowView
            // after 1000 ms, on a Handler of the thread running onReceive.
            if (type == 1) {
                if (AppUtils.isNetworkAvailable(context)) {
                    new Handler().postDelayed(new LockScreenOnTask(this, context, action), 1000);
                }
            } else {
                if (isBoost) {
                    new Handler().postDelayed(new LockScreenOnDelayedTask(this, context, action), 1000);
                }
            }

        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            LogHelper.log(Intent.ACTION_SCREEN_OFF);
            state.screenOn = false;
        } else if (action.equals("com.samsung.cover.OPEN")) {
            // The extra defaults to false, so a broadcast without it counts as the cover closing
            // and ends quick charging.
            state.coverOpen = intent.getBooleanExtra("coverOpen", false);
            if (!state.coverOpen) {
                state.service.sendBroadcast(new Intent("com.bat.battery.action_finish_quick_charging"));
            }
        } else if (action.equals("com.samsung.ssrm.COVER_OPEN")) {
            state.coverOpen = intent.getBooleanExtra("coverOpen", false);
            if (!state.coverOpen) {
                state.service.sendBroadcast(new Intent("com.bat.battery.action_finish_quick_charging"));
            }
        } else if (action.equals("com.huawei.android.cover.STATE")) {
            state.coverOpen = intent.getBooleanExtra("coverOpen", false);
            if (!state.coverOpen) {
                state.service.sendBroadcast(new Intent("com.bat.battery.action_finish_quick_charging"));
            }
        } else if (action.equals("com.lge.android.intent.action.ACCESSORY_COVER_EVENT")) {
            // Here the state is an int where 0 means open. A missing extra defaults to 0, so
            // unlike the boolean variants it counts as open.
            int coverState = intent.getIntExtra("com.lge.intent.extra.ACCESSORY_COVER_STATE", 0);
            state.coverOpen = coverState == 0;
            if (!state.coverOpen) {
                state.service.sendBroadcast(new Intent("com.bat.battery.action_finish_quick_charging"));
            }
        } else if (action.equals(Intent.ACTION_USER_PRESENT) || action.equals("com.quavilia.battery.BATTERY_ACTION_USER_PRESENT")) {
            int type = AppUtils.getRemoteUnlockState(context);
            if (type == 2) {
                return;
            }
            if (type == 1) {
                // An unlock within 10 s of the stored time is ignored. For example, with the time
                // stored at 100000 ms, an unlock at 109000 ms gives 9000 < 10000 and returns,
                // while one at 112000 ms goes ahead.
                long lastUnlockTime = AppUtils.getUnlockLastTime(context);
                if ((System.currentTimeMillis() - lastUnlockTime) < 10 * 1000) {
                    return;
                }


                // The time is stored when the task is scheduled, not when the activity starts, so
                // a second unlock during the 3 s delay is already throttled.
                AppUtils.setUnlockLastTime(context, System.currentTimeMillis());
                new Handler().postDelayed(new StartUnlockCleanTask(this, context), 3 * 1000);

            } else if (AppUtils.isBoostCharging(context) || AppUtils.isLocalUnlocked(context)) {
                long lastUnlockTime = AppUtils.getUnlockLastTime(context);
                if ((System.currentTimeMillis() - lastUnlockTime) < 10 * 1000) {
                    return;
                }

                AppUtils.setUnlockLastTime(context, System.currentTimeMillis());

                new Handler().postDelayed(new StartUnlockCleanRetryTask(this, context), 3 * 1000);
            }

        }
    }
}

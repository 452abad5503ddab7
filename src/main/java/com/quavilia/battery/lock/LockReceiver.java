/*
 * Updates the lock overlay from the broadcasts LockWindowView registers. Battery changes redraw
 * the percentage, wave fill and colour, charge-type text and the three charge-stage cards. A time
 * tick refreshes the clock, and a stop-trickle broadcast clears the stage highlight and stops the
 * wave. It writes straight into the window's package-private views, so it needs bindViews to have
 * filled them; show() runs setupPager before addToWindow registers this receiver.
 */
package com.quavilia.battery.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;

import com.selmefen.AdCacheService;
import com.quavilia.battery.R;
import com.quavilia.battery.activity.SupperBatteryApplication;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.BatteryCapacityUtil;
import com.quavilia.battery.helper.DensityUtil;

class LockReceiver extends BroadcastReceiver {
    final LockWindowView window;

    LockReceiver(LockWindowView window) {
        this.window = window;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
            // The extras use the BatteryManager key names; a missing extra defaults to 0, which
            // reads as unknown status, 0% and unplugged.
            int status = intent.getIntExtra("status", 0);
            int level = intent.getIntExtra("level", 0);
            int chargeType = intent.getIntExtra("plugged", 0);

            window.percentText.setText(level + "%");

            int currentColor;
            // At 20% and above the wave is green; below that, for example at 19%, it turns orange.
            if (level >= 20) {
                currentColor = window.context.getResources().getColor(R.color.color_wave_green);
            } else {
                currentColor = window.context.getResources().getColor(R.color.color_l_orange);
            }
            window.waveView.setWaveColor(currentColor);
            window.waveView.setProgressValue(level);

            // A full battery that is still plugged in counts as charging, so the wave keeps moving
            // at 100%.
            boolean isCharging = (status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL);

            long[] batteryMinutes = new long[]{0, 0};

            if (isCharging) {
                // The animation is started only when not already running, so repeated battery
                // broadcasts do not restart it.
                if (!window.waveView.isAnimating()) {
                    window.waveView.startAnimation();
                }
                window.chargeStatusText.setVisibility(View.VISIBLE);
                window.chargeStatusText.setText(BatteryCapacityUtil.getChargeTypeText(chargeType, context));

                // The remaining time is the per-percent rate for the plug type times the percent
                // still missing. For example, at 60% with a rate of 2 this gives 2 × 40 = 80
                // minutes, which is passed to toHoursAndMinutes. Plug values other than AC, USB or
                // wireless leave the array at {0, 0}.
                if (chargeType == BatteryManager.BATTERY_PLUGGED_AC) {
                    int minutesPerPercent = BatteryCapacityUtil.getChargeRate(true);
                    int remaining = 100 - level;
                    batteryMinutes = DensityUtil.toHoursAndMinutes(minutesPerPercent * remaining);
                } else if (chargeType ==  BatteryManager.BATTERY_PLUGGED_USB ||
                        chargeType ==  BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                    int minutesPerPercent = BatteryCapacityUtil.getChargeRate(false);
                    int remaining = 100 - level;
                    batteryMinutes = DensityUtil.toHoursAndMinutes(minutesPerPercent * remaining);
                }

                // 0: fast, 1: trickle, 2: full
                if (level < 80) {
                    // Below 80% the fast card is highlighted, from 80% to 99% the trickle card,
                    // and only at exactly 100% the full card; for example, 85% picks trickle.
                    window.updateChargeColors(0);
                } else if (level < 100) {
                    window.updateChargeColors(1);
                } else {
                    window.updateChargeColors(2);
                }
            } else {
                // When not charging, -1 clears all stage cards and the charge text is hidden while
                // keeping its space in the layout.
                if (window.waveView.isAnimating()) {
                    window.waveView.cancelAnimation();
                }
                window.updateChargeColors(-1);
                window.chargeStatusText.setVisibility(View.INVISIBLE);

                // The discharge estimate scales with the current level; for example, 50% at 3
                // minutes per percent gives 150 minutes.
                int minutesPerPercent = BatteryCapacityUtil.getDischargeRate(SupperBatteryApplication.instance);
                batteryMinutes = DensityUtil.toHoursAndMinutes(level * minutesPerPercent);
            }

            // Reached only at 100% with a minute part under 10. When the trickle_is_finish
            // preference (default false) is set, the stage highlight is cleared and the wave
            // stopped.
            if (batteryMinutes[1] < 10 && level == 100) {
                boolean trickleFinished = (Boolean) AppUtils.getPreferenceValue(context,
                        "config",
                        "trickle_is_finish",
                        Boolean.class, false);

                if (!trickleFinished) {
                    int trickleTime = (Integer) AppUtils.getPreferenceValue(context,
                            "config",
                            "trickle_TIME",
                            Integer.class, 15);
                } else {
                    if (chargeType != BatteryManager.BATTERY_PLUGGED_AC &&
                            chargeType != BatteryManager.BATTERY_PLUGGED_USB &&
                            chargeType != BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                        long remaining = batteryMinutes[1];
                    }

                    window.updateChargeColors(-1);
                    if (window.waveView.isAnimating()) {
                        window.waveView.cancelAnimation();
                    }
                }
            }

            // Each battery broadcast also asks the ad service to show ad 6 in the overlay's
            // container.
            AdCacheService.showAd(6, window.adContainer);
        } else if (action.equals("update_countdown_action")) {
            int minutes = intent.getIntExtra("countdown_extra", 0);
        } else if (action.equals("stop_trickle_action")) {
            // This is the same reset as the finished-trickle case: no stage highlighted and the
            // wave stilled.
            window.updateChargeColors(-1);
            if (window.waveView.isAnimating()) {
                window.waveView.cancelAnimation();
            }
        } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
            // A failure while formatting the clock is printed and does not propagate out of
            // onReceive.
            try {
                window.updateClock();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

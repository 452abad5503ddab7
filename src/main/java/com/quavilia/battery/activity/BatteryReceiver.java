/*
 * Refreshes MainActivity's battery panel on each ACTION_BATTERY_CHANGED broadcast. It reads the
 * status, level, scale, plug, voltage and temperature extras and picks a discharge or a charge
 * estimate from BatteryCapacityUtil. DensityUtil.toHourMinute splits that estimate into two
 * fields, which are written zero-padded into the activity's views along with the level,
 * temperature, voltage and scaled capacity. The wave view runs while the battery is charging or
 * full and stops otherwise. A full battery that is still plugged in takes its figures from the
 * trickle keys in the "config" preferences instead. The receiver writes MainActivity's view fields
 * directly, so those fields must be set before it is registered.
 */
package com.quavilia.battery.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;

import com.selmefen.AdCacheService;
import com.quavilia.battery.R;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.BatteryCapacityUtil;
import com.quavilia.battery.helper.DensityUtil;
import com.quavilia.battery.helper.LogHelper;

class BatteryReceiver extends BroadcastReceiver {
    BatteryReceiver(MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
            LogHelper.log("MainActivity-onReceive");
            // These keys are BatteryManager's EXTRA_STATUS, EXTRA_LEVEL, EXTRA_SCALE,
            // EXTRA_PLUGGED, EXTRA_VOLTAGE and EXTRA_TEMPERATURE. Each falls back to 0 when
            // absent.
            int status = intent.getIntExtra("status", 0);
            int level = intent.getIntExtra("level", 0);
            int scale = intent.getIntExtra("scale", 0);
            int plugged = intent.getIntExtra("plugged", 0);
            int voltage = intent.getIntExtra("voltage", 0);
            int temperature = intent.getIntExtra("temperature", 0);
            // hoursMinutes[0] feeds the first two-digit field and hoursMinutes[1] the second. Both
            // stay 0 when charging through a source other than AC, USB or wireless.
            long[] hoursMinutes = new long[2];
            // Discharging, not-charging and unknown statuses all take this branch. Only CHARGING
            // and FULL count as on power.
            if (status != BatteryManager.BATTERY_STATUS_CHARGING
                    && status != BatteryManager.BATTERY_STATUS_FULL) {
                mainActivity.voltageText.setVisibility(View.GONE);
                mainActivity.temperatureText.setText(mainActivity
                        .getString(R.string.life_temperature));
                // When not charging, the estimate is the level times the minutes of use per percent.
                hoursMinutes = DensityUtil.toHourMinute(level
                        * BatteryCapacityUtil
                                .getDischargeRate(SupperBatteryApplication.instance));

                if (mainActivity.waveView.isRunning()) {
                    mainActivity.waveView.stop();
                }
            } else {
                mainActivity.voltageText.setVisibility(View.VISIBLE);
                mainActivity.voltageText.setText(BatteryCapacityUtil
                        .getPluggedName(plugged, context));
                mainActivity.temperatureText.setText(mainActivity
                        .getString(R.string.status_temperature));
                // The charge estimate is the per-percent charge rate times the percentage still
                // missing, with true selecting the AC rate. For example, level 80 multiplies the
                // rate by 20.
                if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
                    hoursMinutes = DensityUtil.toHourMinute(BatteryCapacityUtil
                            .getChargeRate(true) * (100 - level));
                } else if (plugged == BatteryManager.BATTERY_PLUGGED_USB
                        || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                    hoursMinutes = DensityUtil.toHourMinute(BatteryCapacityUtil
                            .getChargeRate(false) * (100 - level));
                }
                // The start is guarded so that repeated broadcasts while charging do not restart a
                // running wave.
                if (!mainActivity.waveView.isRunning()) {
                    mainActivity.waveView.start();
                }
            }

            // Every broadcast first restores the usage figures. Only the plugged, trickle-finished
            // path below hides them again.
            mainActivity.usageLayout.setVisibility(View.VISIBLE);
            mainActivity.statusText.setVisibility(View.GONE);

            // Pads the first field to two digits: 0 gives "00", 7 gives "07" and 12 gives "12".
            if (hoursMinutes[0] == 0L) {
                mainActivity.usageTimeText.setText("00");
            } else if (hoursMinutes[0] < 10L) {
                mainActivity.usageTimeText.setText("0" + hoursMinutes[0]);
            } else {
                mainActivity.usageTimeText.setText(hoursMinutes[0] + "");
            }

            /**
             * 1. 充满电时，涓流充电15分钟， 关闭涓流充电开关后，充满电；
             * 
             * 2. 没充满电时，充电，预计多少分钟；
             */
            if (hoursMinutes[1] >= 10L) {
                mainActivity.standbyText.setText(hoursMinutes[1] + "");
            } else if (level != 100 || (status != BatteryManager.BATTERY_STATUS_CHARGING
                    && status != BatteryManager.BATTERY_STATUS_FULL)) {
                // Below 100 %, or unplugged at 100 %, the padded minutes are shown.
                mainActivity.standbyText.setText("0" + hoursMinutes[1]);
            } else {
                // 100%时判断涓流充电
                // 判断是否关闭了
                boolean isFinish = (Boolean) AppUtils.getPreferenceValue(
                        context, "config", "trickle_is_finish", Boolean.class,
                        false);
                // While trickle charging is unfinished, the stored trickle_TIME is shown instead,
                // defaulting to 15. Values 1 to 9 are padded, so 5 gives "05". A negative value
                // shows "15", and 0 or anything from 10 up is shown as is.
                if (!isFinish) {
                    int trickle_TIME = (Integer) AppUtils.getPreferenceValue(
                            context, "config", "trickle_TIME", Integer.class,
                            15);
                    if (trickle_TIME < 10 && trickle_TIME > 0) {
                        mainActivity.standbyText.setText("0" + trickle_TIME);
                    } else if (trickle_TIME < 0) {
                        mainActivity.standbyText.setText("15");
                    } else {
                        mainActivity.standbyText.setText("" + trickle_TIME);
                    }
                } else {
                    // Once trickle charging is finished and the battery is still on AC, USB or
                    // wireless power, the status text replaces the usage figures. Any other plug
                    // value keeps the usage layout with padded minutes.
                    if (plugged == BatteryManager.BATTERY_PLUGGED_AC
                            || plugged == BatteryManager.BATTERY_PLUGGED_USB
                            || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                        mainActivity.usageLayout.setVisibility(View.GONE);
                        mainActivity.statusText.setVisibility(View.VISIBLE);
                    } else {
                        mainActivity.usageLayout.setVisibility(View.VISIBLE);
                        mainActivity.statusText.setVisibility(View.GONE);
                        if (hoursMinutes[1] >= 10L) {
                            mainActivity.standbyText.setText(hoursMinutes[1] + "");
                        } else {
                            mainActivity.standbyText.setText("0" + hoursMinutes[1]);
                        }
                    }
                    // Stops the wave once trickle charging is done, even though the charging
                    // branch above started it.
                    if (mainActivity.waveView.isRunning()) {
                        mainActivity.waveView.stop();
                    }
                }
            }

            // Shows the raw level, not the level divided by scale.
            mainActivity.batteryPercentText.setText(level + "");
            mainActivity.chargeTimeText.setText(BatteryCapacityUtil
                    .formatTemperature(temperature) + "°C");
            mainActivity.remainTimeText.setText(BatteryCapacityUtil
                    .formatVoltage(voltage) + "V");
            // Scales batteryCapacity by level over scale, truncating. Example: 3000 at level 50 of
            // scale 100 gives 1500.
            int health = (mainActivity.batteryCapacity * level / scale);
            mainActivity.healthText.setText(health + "mAh");
            // The wave fill follows the raw level as well.
            mainActivity.waveView.setProgressValue(level);
            // Ad slot 1 is shown in the activity's ad container again on every battery broadcast.
            AdCacheService.showAd(1,
                    mainActivity.adContainer);
        }
    }

    /**
     * The activity whose view fields every broadcast writes into.
     */
    final MainActivity mainActivity;
}

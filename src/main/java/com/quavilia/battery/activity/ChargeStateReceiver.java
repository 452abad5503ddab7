/*
 * Drives the charge screen from battery broadcasts. On ACTION_BATTERY_CHANGED it colors and fills
 * the wave view by level and picks the icon, title and stars. It gets a two-part duration from
 * DensityUtil.splitDuration, then writes time[0] to levelText and time[1] to temperatureText,
 * padding single digits with a zero. A full battery with a finished trickle on a known plug hides
 * the status layout and shows voltageText instead. update_countdown_action rewrites only
 * temperatureText, and stop_trickle_action makes the same hide switch and stops the wave.
 */
package com.quavilia.battery.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.view.View;

import com.selmefen.AdCacheService;
import com.quavilia.battery.R;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.BatteryCapacityUtil;
import com.quavilia.battery.helper.DensityUtil;

class ChargeStateReceiver extends BroadcastReceiver {

    final ChargeActivity activity;

    ChargeStateReceiver(ChargeActivity chargeActivity) {
        this.activity = chargeActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);

            // Levels of 20 and up draw the wave in color_3, and 0 to 19 in color_1. A missing
            // level extra reads 0.
            if (level >= 20) {
                activity.waveView.setWaveColor(activity.getResources().getColor(R.color.color_3));
            } else {
                activity.waveView.setWaveColor(activity.getResources().getColor(R.color.color_1));
            }
            activity.waveView.setProgressValue(level);
            // Stays {0, 0} when charging on a plug type other than AC, USB or wireless, so both
            // texts then show zeros.
            long[] time = new long[2];

            if (status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL) {
                if (!activity.waveView.isRunning()) {
                    activity.waveView.start();
                }
                Drawable drawable = activity.getResources().getDrawable(R.drawable.ac);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                activity.chargeTimeText.setCompoundDrawables(null, drawable, null, null);
                activity.chargeTimeText.setText(BatteryCapacityUtil.getChargeStatusText(plugged, context));
                activity.titleText.setText(R.string.charging_title);

                if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
                    // The value passed is the per-percent rate times the missing percent: 3
                    // minutes per percent at level 60 gives 120.
                    time = DensityUtil.splitDuration(BatteryCapacityUtil.getMinutesPerPercent(true)
                            * (100 - level));
                } else if (plugged == BatteryManager.BATTERY_PLUGGED_USB
                        || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                    time = DensityUtil.splitDuration(BatteryCapacityUtil.getMinutesPerPercent(false)
                            * (100 - level));
                }

                // Stars follow the level: under 80 selects 0, 80 to 99 selects 1, and 100 selects
                // 2 with the charging_complete title.
                if(level < 80) {
                    activity.selectStar(0);
                    activity.titleText.setText(R.string.charging_title);
                } else if(level < 100) {
                    activity.selectStar(1);
                    activity.titleText.setText(R.string.charging_title);
                } else {
                    activity.selectStar(2);
                    activity.titleText.setText(R.string.charging_complete);
                }
            } else {
                if (activity.waveView.isRunning()) {
                    activity.waveView.stop();
                }
                activity.selectStar(-1);
                Drawable drawable = activity.getResources().getDrawable(
                        R.drawable.ic_charge_tip);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                activity.chargeTimeText.setCompoundDrawables(null, drawable,
                        null, null);
                activity.chargeTimeText.setText(activity.getString(R.string.charging_tips));
                activity.titleText.setText(R.string.not_charging_title);

                // Not charging, the duration is the level times getFullChargeMinutes: level 50
                // with a return of 4 gives 200 minutes.
                long minutes = (level)
                        * BatteryCapacityUtil
                        .getFullChargeMinutes(SupperBatteryApplication.instance);
                time = DensityUtil.splitDuration(minutes);
            }
            activity.statusLayout.setVisibility(View.VISIBLE);
            activity.voltageText.setVisibility(View.GONE);
            activity.titleText.setVisibility(View.VISIBLE);

            // A time[0] of 0 only writes "00" and leaves the visibility of levelText and timeText
            // as it was. 7 becomes "07" and 12 stays "12".
            if (time[0] == 0) {
                activity.levelText.setText("00");
            } else if (time[0] < 10) {
                activity.levelText.setVisibility(View.VISIBLE);
                activity.timeText.setVisibility(View.VISIBLE);
                activity.levelText.setText("0" + time[0]);
            } else {
                activity.levelText.setVisibility(View.VISIBLE);
                activity.timeText.setVisibility(View.VISIBLE);
                activity.levelText.setText("" + time[0]);
            }

            // Charging at 100 percent with a single-digit time[1], the trickle preferences decide
            // the text. A trickle_TIME of 1 to 9 is padded, a negative one shows "15", and zero
            // shows "0". Unplugged, the padded minutes of use are shown.
            if (time[1] >= 10) {
                activity.temperatureText.setText("" + time[1]);
            } else if(level != 100 || (status != BatteryManager.BATTERY_STATUS_CHARGING
                    && status != BatteryManager.BATTERY_STATUS_FULL)) {
                activity.temperatureText.setText("0" + time[1]);
            } else {
                boolean trickle_is_finish = (Boolean)AppUtils.getPreferenceValue(context, "config", "trickle_is_finish", Boolean.class, false);

                if(trickle_is_finish == false) {
                    int trickleMinutes = (Integer)AppUtils.getPreferenceValue(context, "config", "trickle_TIME", Integer.class, 15);

                    if(trickleMinutes < 10 && trickleMinutes > 0) {
                        activity.temperatureText.setText ("0" + trickleMinutes);
                    } else if(trickleMinutes < 0) {
                        activity.temperatureText.setText("15");
                    } else {
                        activity.temperatureText.setText("" + trickleMinutes);
                    }
                } else {
                    // On a finished trickle at full charge, any known plug type hides the status
                    // layout and title and shows voltageText. Any other plugged value keeps the
                    // normal layout with time[1] padded. Both cases clear the stars and stop the
                    // wave.
                    if (plugged == BatteryManager.BATTERY_PLUGGED_AC
                            || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS
                            || plugged == BatteryManager.BATTERY_PLUGGED_USB) {
                        activity.statusLayout.setVisibility(View.GONE);
                        activity.voltageText.setVisibility(View.VISIBLE);
                        activity.titleText.setVisibility(View.GONE);
                    } else {
                        activity.statusLayout.setVisibility(View.VISIBLE);
                        activity.voltageText.setVisibility(View.GONE);
                        activity.titleText.setVisibility(View.VISIBLE);

                        if (time[1] >= 10) {
                            activity.temperatureText.setText("" + time[1]);
                        } else {
                            activity.temperatureText.setText("0" + time[1]);
                        }
                    }

                    activity.selectStar(-1);
                    if (activity.waveView.isRunning()) {
                        activity.waveView.stop();
                    }
                }
            }
            // Runs after every battery update, passing 4 and adContainer to AdCacheService.showAd.
            AdCacheService.showAd(4, activity.adContainer);
        } else if(action.equals("update_countdown_action")) {
            int countdownMinutes = intent.getIntExtra("countdown_extra", 0);

            // Countdown text: 0 shows "01", 1 to 9 are padded, negatives show "15", and 10 and up
            // are written as they are. The trickle preference path differs, showing "0" for zero.
            if(countdownMinutes == 0) {
                activity.temperatureText.setText ("01");
            } else {
                if(countdownMinutes < 10 && countdownMinutes >= 0) {
                    activity.temperatureText.setText ("0" + countdownMinutes);
                } else if(countdownMinutes < 0) {
                    activity.temperatureText.setText("15");
                } else {
                    activity.temperatureText.setText("" + countdownMinutes);
                }
            }
        } else if(action.equals("stop_trickle_action")) {
            // Makes the same view switch as a finished trickle on a plug, without reading any
            // battery state.
            activity.statusLayout.setVisibility(View.GONE);
            activity.voltageText.setVisibility(View.VISIBLE);
            activity.titleText.setVisibility(View.GONE);
            activity.selectStar(-1);

            if (activity.waveView.isRunning()) {
                activity.waveView.stop();
            }
        }
    }
}

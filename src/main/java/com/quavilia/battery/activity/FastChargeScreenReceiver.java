package com.quavilia.battery.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;

import com.quavilia.battery.R;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.BatteryCapacityUtil;
import com.quavilia.battery.helper.DensityUtil;

/**
 * Drives FastChargeActivity from the broadcasts it registers in onResume: the battery state fills
 * the wave, percent, plug type, time estimate and tabs; a time tick refreshes the clock; the home
 * key tries an interstitial once per adIntervalMillis.
 */
class FastChargeScreenReceiver extends BroadcastReceiver {
	final FastChargeActivity activity;

	FastChargeScreenReceiver(FastChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
			int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);

			activity.percentText.setText(level + "%");
			// Below 20% the wave turns orange.
			if (level >= 20) {
				activity.waveView.setWaveColor(activity.getResources().getColor(R.color.color_wave_green));
			} else {
				activity.waveView.setWaveColor(activity.getResources().getColor(R.color.color_l_orange));
			}
			activity.waveView.setProgressValue(level);

			long[] time = new long[]{0, 0};
			boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING
					|| status == BatteryManager.BATTERY_STATUS_FULL;
			if (charging) {
				if (!activity.waveView.isAnimating()) {
					activity.waveView.startAnimation();
				}
				activity.statusText.setVisibility(View.VISIBLE);
				activity.statusText.setText(BatteryCapacityUtil.getChargeTypeText(plugged, context));
				if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
					time = DensityUtil.toHoursAndMinutes(BatteryCapacityUtil.getChargeRate(true) * (100 - level));
				} else if (plugged == BatteryManager.BATTERY_PLUGGED_USB
						|| plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
					time = DensityUtil.toHoursAndMinutes(BatteryCapacityUtil.getChargeRate(false) * (100 - level));
				}
				// Under 80 is fast, 80 to 99 is trickle, and 100 is full.
				if (level < 80) {
					activity.updateTabColors(0);
				} else if (level < 100) {
					activity.updateTabColors(1);
				} else {
					activity.updateTabColors(2);
				}
			} else {
				if (activity.waveView.isAnimating()) {
					activity.waveView.cancelAnimation();
				}
				activity.statusText.setVisibility(View.INVISIBLE);
				activity.updateTabColors(-1);
				time = DensityUtil.toHoursAndMinutes(level
						* BatteryCapacityUtil.getDischargeRate(SupperBatteryApplication.instance));
			}

			activity.infoText1.setText(String.valueOf(time[0]));
			activity.infoText3.setText(String.valueOf(time[1]));

			// A finished trickle while plugged in replaces the time block with the label.
			boolean trickleFinished = (Boolean) AppUtils.getPreferenceValue(context, "config",
					"trickle_is_finish", Boolean.class, false);
			if (charging && level == 100 && trickleFinished) {
				activity.infoLayout.setVisibility(View.GONE);
				activity.labelText.setVisibility(View.VISIBLE);
				activity.updateTabColors(-1);
				if (activity.waveView.isAnimating()) {
					activity.waveView.cancelAnimation();
				}
			} else {
				activity.infoLayout.setVisibility(View.VISIBLE);
				activity.labelText.setVisibility(View.GONE);
			}
		} else if (Intent.ACTION_TIME_TICK.equals(action)) {
			activity.updateTime();
		} else if ("com.bat.battery.ACTION_SCREEN_BOOST".equals(action)) {
			activity.nowTime = System.currentTimeMillis();
			if (activity.nowTime - activity.lastInterstitialTime >= activity.adIntervalMillis
					&& !activity.adManager.isLoaded()) {
				activity.lastInterstitialTime = activity.nowTime;
				activity.showInterstitial();
			}
		}
	}
}

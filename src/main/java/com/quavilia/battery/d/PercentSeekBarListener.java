/*
 * Turns smart-mode seek bar progress into a percentage, shows it in both labels, stores it on the
 * fragment and saves it to the config preferences.
 */
package com.quavilia.battery.d;

import android.widget.SeekBar;

import com.quavilia.battery.activity.SupperBatteryApplication;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.R;

class PercentSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final SmartModeFragment fragment;

    PercentSeekBarListener(SmartModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0–40 maps to 10–50%, e.g. 25 gives 35; fromUser is not checked, so each
        // reported change is saved.
        int value = (progress + 10);
        fragment.valueText.setText(value + "%");
        fragment.percentLabel.setText(fragment.getString(R.string.smart_mode_threshold_label) + ": " + value + "%");
        fragment.percent = value;
        AppUtils.putPreferenceValue(SupperBatteryApplication.appContext, "config", "smart_mode_percent", Integer.valueOf(fragment.percent));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}

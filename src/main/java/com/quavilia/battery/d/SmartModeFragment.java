/*
 * Shows the smart-mode switch and battery threshold, backed by the config preferences. onStart
 * reads the saved on/off flag (default on) and threshold (default 40%), updates the icon, shadow
 * and labels, and attaches PercentSeekBarListener, which writes threshold changes back. Tapping
 * the container flips the flag, saves it and broadcasts an on or off action. bindViews must run in
 * onCreateView before onStart, since onStart uses the views it finds.
 */
package com.quavilia.battery.d;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavilia.battery.activity.SupperBatteryApplication;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.view.SeekBarIndicated;
import com.quavilia.battery.view.ShadowLayout;
import com.quavilia.battery.R;

public class SmartModeFragment extends Fragment implements View.OnClickListener {
    private RelativeLayout container;
    private ImageView statusIcon;
    private SeekBarIndicated percentSeekBar;
    private TextView recommendText;
    private ShadowLayout shadowLayout;
    private boolean enabled = false;
    private Activity activity;
    /**
     * Threshold in percent, 10 to 50 when set through the seek bar; package-visible with the two
     * labels so PercentSeekBarListener can update them.
     */
    int percent;
    TextView valueText;
    TextView percentLabel;
    private static final String tag = SmartModeFragment.class.getSimpleName();

    public SmartModeFragment() {
    }

    public SmartModeFragment(Activity activity) {
        this.activity = activity;
    }

    private void bindViews(View view) {
        container = (RelativeLayout) view.findViewById(R.id.smart_mode_container);
        statusIcon = (ImageView) view.findViewById(R.id.smart_mode_status_icon);
        percentSeekBar = (SeekBarIndicated) view.findViewById(R.id.smart_mode_seekbar);
        valueText = (TextView) view.findViewById(R.id.smart_mode_value_text);
        percentLabel = (TextView) view.findViewById(R.id.smart_mode_percent_label);
        recommendText = (TextView) view.findViewById(R.id.smart_mode_recommend_text);
        shadowLayout = (ShadowLayout) view.findViewById(R.id.smart_mode_shadow);
        // Only the container is registered, so onClick handles only its id.
        container.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.smart_mode_container:
                // The icon and shadow follow the new state, then the flag is saved and the
                // matching broadcast is sent through the application context.
                enabled = !enabled;
                String action = null;
                if (enabled) {
                    action = "broadcast_smart_mode_on";
                    statusIcon.setImageResource(R.drawable.smart_mode_on);
                    shadowLayout.setVisibility(View.VISIBLE);
                } else {
                    action = "broadcast_smart_mode_off";
                    statusIcon.setImageResource(R.drawable.smart_mode_off);
                    shadowLayout.setVisibility(View.INVISIBLE);
                }

                AppUtils.putPreferenceValue(SupperBatteryApplication.appContext, "config", "smart_mode_off_on", Boolean.valueOf(enabled));
                // The state is carried by the action string alone, with no extras.
                SupperBatteryApplication.appContext.sendBroadcast(new Intent(action));
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smart_saver, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        com.analytics.agent.Analytics.onPageEnd(tag);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.analytics.agent.Analytics.onPageStart(tag);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Defaults to on when nothing is saved; this read runs on every onStart, so the view
        // follows the stored flag each time the fragment starts.
        enabled = (Boolean) AppUtils.getPreferenceValue(SupperBatteryApplication.appContext, "config", "smart_mode_off_on", Boolean.class, Boolean.valueOf(true));
        if (enabled) {
            statusIcon.setImageResource(R.drawable.smart_mode_on);
            shadowLayout.setVisibility(View.VISIBLE);
        } else {
            statusIcon.setImageResource(R.drawable.smart_mode_off);
            shadowLayout.setVisibility(View.INVISIBLE);
        }

        // Defaults to 40% when nothing is saved.
        percent = (Integer) AppUtils.getPreferenceValue(SupperBatteryApplication.appContext, "config", "smart_mode_percent", Integer.class, Integer.valueOf(40));
        // The seek bar covers 10% to 50%
        percentSeekBar.setMax(40);
        // The bar holds the offset from 10%: a stored 40 puts it at 30, and PercentSeekBarListener
        // adds 10 back.
        percentSeekBar.setValue(percent - 10);
        valueText.setText(percent + "%");
        percentLabel.setText(getString(R.string.smart_mode_threshold_label) + ": " + percent + "%");
        // The recommended threshold shown is always the fixed text 80%.
        recommendText.setText(getString(R.string.smart_mode_recommend_label) + ": " + "80%");

        // Attached after the bar and labels are set from the stored value.
        percentSeekBar.setOnSeekBarChangeListener(new PercentSeekBarListener(this));
    }
}

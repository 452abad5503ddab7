package com.quavilia.battery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.quavilia.battery.R;
import com.quavilia.battery.flag.FeatureFlag;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.PrefsHelper;
import com.quavilia.battery.service.WindowService;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings screen, opened from the main screen's menu button. Each switch shows the stored value
 * and writes where its reader looks:
 * <ul>
 * <li>12-hour clock: {@code time_format} in the general prefs (the lock-screen clocks);</li>
 * <li>floating ball: {@code suspendedball/desktop_offon} (PowerFastChargeService starts
 * WindowService from it), and the ball is started or stopped at once;</li>
 * <li>notification bar: posts a {@link FeatureFlag} on EventBus, which PowerFastChargeService
 * hands to the notifier; the notifier stores the choice under {@code notification}.</li>
 * </ul>
 * When the server has asked for it ({@code settingVersionTips} and the version state both 1) an
 * update tip naming the newest version opens the store page. The last row opens AboutActivity.
 */
public class SettingActivity extends Activity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	private CheckBox timeFormatCheck;
	private CheckBox floatingBallCheck;
	private CheckBox notificationCheck;
	private TextView versionTip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		findViewById(R.id.setting_back_layout).setOnClickListener(this);
		findViewById(R.id.setting_about_layout).setOnClickListener(this);

		// The stored values are shown before the listeners are set, so showing them writes nothing.
		timeFormatCheck = (CheckBox) findViewById(R.id.setting_time_format_check);
		timeFormatCheck.setChecked(PrefsHelper.getPreferences(this).getBoolean("time_format", false));
		timeFormatCheck.setOnCheckedChangeListener(this);

		floatingBallCheck = (CheckBox) findViewById(R.id.setting_floating_ball_check);
		floatingBallCheck.setChecked((Boolean) AppUtils.getPreferenceValue(this, "suspendedball",
				"desktop_offon", Boolean.class, false));
		floatingBallCheck.setOnCheckedChangeListener(this);

		notificationCheck = (CheckBox) findViewById(R.id.setting_notification_check);
		notificationCheck.setChecked(PrefsHelper.getNotificationPrefs(this).getBoolean("notification", true));
		notificationCheck.setOnCheckedChangeListener(this);

		versionTip = (TextView) findViewById(R.id.setting_version_tip);
		if (AppUtils.getRemoteSettingVersiontips(this) == 1 && AppUtils.getRemoteVersionState(this) == 1) {
			versionTip.setText(String.format(getResources().getString(R.string.remote_version_content),
					AppUtils.getRemoteTopVersion(this)));
			versionTip.setVisibility(View.VISIBLE);
			versionTip.setOnClickListener(this);
		} else {
			versionTip.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
			case R.id.setting_time_format_check:
				PrefsHelper.getPreferences(this).edit().putBoolean("time_format", isChecked).commit();
				break;
			case R.id.setting_floating_ball_check:
				AppUtils.putPreferenceValue(this, "suspendedball", "desktop_offon", isChecked);
				// Same as PowerFastChargeService does with the value when it starts.
				if (isChecked) {
					startService(new Intent(this, WindowService.class));
				} else {
					stopService(new Intent(this, WindowService.class));
				}
				break;
			case R.id.setting_notification_check:
				FeatureFlag flag = new FeatureFlag();
				flag.setEnabled(isChecked);
				EventBus.getDefault().post(flag);
				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.setting_back_layout:
				finish();
				break;
			case R.id.setting_about_layout:
				startActivity(new Intent(this, AboutActivity.class));
				break;
			case R.id.setting_version_tip:
				AppUtils.openMarket(getPackageName());
				break;
			default:
				break;
		}
	}
}

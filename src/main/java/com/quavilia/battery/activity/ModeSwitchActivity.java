/*
 * Shows a timed reminder offering a switch to another power mode. onCreate reads the offered and
 * current modes from the database by the ids in the intent, fills in the reminder text and
 * schedules a FinishActivityTask after the countdown. The change button marks the offered mode as
 * in use and applies its settings. The open button relaunches at SplashActivity in a new task, and
 * a toggle switches boost charging, which is offered only in some states.
 */
package com.quavilia.battery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.analytics.agent.Analytics;
import com.quavilia.battery.R;
import com.quavilia.battery.ads.CountryConfig;
import com.quavilia.battery.d.ModeSettingFragment;
import com.quavilia.battery.db.ItemPowerMode;
import com.quavilia.battery.db.OrmDBHelper;
import com.quavilia.battery.helper.AppUtils;

import java.util.HashMap;

public class ModeSwitchActivity extends Activity implements View.OnClickListener {

	private static final String tag = ModeSwitchActivity.class.getSimpleName();

	private View modeRow1;
	private View modeRow2;
	private View modeRow3;
	private View modeRow4;
	private View modeRow5;
	private View modeRow6;
	private View modeRow7;
	private View modeRow8;

	private View divider;
	private ImageView toggleImage;
	private RelativeLayout toggleLayout;

	private String condition;
	private int type;
	private long modeId;
	/**
	 * Seconds before the reminder task runs; set to 10 in readIntentExtras, shown as "10s" and
	 * turned into a 10000 ms delay in onCreate.
	 */
	public int countdown;

	private long currentModeId;
	private ItemPowerMode mode;
	private ItemPowerMode currentMode;


	/**
	 * Set when either the change button or the open button is pressed.
	 */
	public boolean reminderConfirmed;
	
	private CountryConfig countryProvider;
	
	/**
	 * Local copy of the stored boost charging setting, read in initViews and flipped by the
	 * toggle.
	 */
	private boolean boostCharging = false;
	
	/**
	 * Maps the four stored mode names to their localized strings; any other name is returned
	 * unchanged.
	 */
	private String translateModeName(String name) {
		if (name.equals("Prolong")) {
			name = getString(R.string.mode_name_prolong);
		} else if (name.equals("General")) {
			name = getString(R.string.mode_name_general);
		} else if (name.equals("Sleep")) {
			name = getString(R.string.mode_name_sleep);
		} else if (name.equals("Default Mode")) {
			name = getString(R.string.mode_name_default);
		}
		return name;
	}

	/**
	 * Must run before initViews, which reads type, condition, mode and countdown. type defaults to
	 * 1, so a missing extra shows the exit text; only 0 shows the launch text. Missing ids default
	 * to 0 before the database lookup.
	 */
	private void readIntentExtras() {
		countdown = 10;
		type = getIntent().getIntExtra("type", 1);
		condition = getIntent().getStringExtra("condition");
		modeId = getIntent().getLongExtra("mode_id", 0);
		currentModeId = getIntent().getLongExtra(
				"current_mode_id", 0);
		mode = OrmDBHelper.getHelper().getSaverModeBeanDao()
				.getSaverModeBeanById(modeId);
		currentMode = OrmDBHelper.getHelper().getSaverModeBeanDao()
				.getSaverModeBeanById(currentModeId);
	}

	private void initViews() {
		TextView textConditionHint = (TextView) findViewById(R.id.reminder_condition_title_text);
		if (type == 0) {
			textConditionHint.setText(getString(R.string.on_launch_text) + ": "
					+ this.condition);
		} else {
			textConditionHint
					.setText(getString(R.string.on_exitapp_text) + ": "
							+ this.condition);
		}

		TextView textModeName = (TextView) findViewById(R.id.reminder_mode_title_text);
		// mode comes from the lookup in readIntentExtras, so the offered id has to name a stored
		// mode for this line to have a name to read.
		textModeName.setText(getString(R.string.mode_text) + ": "
				+ translateModeName(mode.modeName));

		// All eight rows are hidden; nothing in this class makes them visible again.
		modeRow1 = (View) findViewById(R.id.reminder_un_controls_layout_1);
		modeRow1.setVisibility(View.GONE);
		modeRow2 = (View) findViewById(R.id.reminder_un_controls_layout_2);
		modeRow2.setVisibility(View.GONE);
		modeRow3 = (View) findViewById(R.id.reminder_un_controls_layout_3);
		modeRow3.setVisibility(View.GONE);
		modeRow4 = (View) findViewById(R.id.reminder_un_controls_layout_4);
		modeRow4.setVisibility(View.GONE);
		modeRow5 = (View) findViewById(R.id.reminder_un_controls_layout_5);
		modeRow5.setVisibility(View.GONE);
		modeRow6 = (View) findViewById(R.id.reminder_un_controls_layout_6);
		modeRow6.setVisibility(View.GONE);
		modeRow7 = (View) findViewById(R.id.reminder_un_controls_layout_7);
		modeRow7.setVisibility(View.GONE);
		modeRow8 = (View) findViewById(R.id.reminder_un_controls_layout_8);
		modeRow8.setVisibility(View.GONE);

		TextView textRemindTime = (TextView) findViewById(R.id.reminder_cd_text);
		String countDown = String.valueOf(countdown) + "s";
		textRemindTime.setText(countDown);

		findViewById(R.id.reminder_button_change_mode)
				.setOnClickListener(this);
		findViewById(R.id.reminder_button_open_app).setOnClickListener(this);
		
		toggleLayout = (RelativeLayout) findViewById(R.id.switch_mode_toggle_layout);
		divider = (View) findViewById(R.id.switch_mode_toggle_divider);
		
		toggleImage = (ImageView) findViewById(R.id.switch_mode_toggle_btn);
		toggleImage.setOnClickListener(this);
		
		boostCharging = AppUtils.isBoostCharging(this);
		
		int remoteLock2State = AppUtils.getRemoteLock2State(this);

        // The boost toggle is offered only when the remote lock state is 0 and boost charging is
        // off. Otherwise the row and its divider are hidden.
        if (remoteLock2State == 0) {
            if(boostCharging) {
                toggleImage.setImageResource(R.drawable.switch_on);
                toggleLayout.setVisibility(View.GONE);
            }else {
                toggleImage.setImageResource(R.drawable.switch_off);
                toggleLayout.setVisibility(View.VISIBLE);
            }
        }else {
            toggleLayout.setVisibility(View.GONE);
        }
        // The divider always matches the toggle row, e.g. it is GONE when the remote lock state is
        // nonzero.
        divider.setVisibility(toggleLayout.getVisibility());
	}

	/**
	 * Makes the offered mode the one in use in the database (the current one no longer) and sets
	 * the phone as the mode has it.
	 */
	private void applyOfferedMode() {
		// Flags are set before both records are written, so each saved record carries its new
		// state; the settings are applied only after the database is updated.
		mode.isUsed = true;
		currentMode.isUsed = false;
		OrmDBHelper.getHelper().getSaverModeBeanDao().insert(mode);
		OrmDBHelper.getHelper().getSaverModeBeanDao().insert(currentMode);
		ModeSettingFragment.applySettings(this, mode);
	}

	private void openSplash() {
		Intent intent = new Intent(ModeSwitchActivity.this, SplashActivity.class);
		// CLEAR_TASK with NEW_TASK starts SplashActivity as the root of a cleared task, with
		// "from" set to "mode_switch".
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("from", "mode_switch");
		startActivity(intent);
		final Handler handler = new Handler();
		final Runnable runnableDeactive = new Runnable() {
			@Override
			public void run() {
				finish();
			}
		};
		// This activity finishes 500 ms later on the main thread rather than right after
		// startActivity.
		handler.postDelayed(runnableDeactive, 500);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reminder_button_change_mode: {
			reminderConfirmed = true;
			applyOfferedMode();
			finish();
		}
			break;
		case R.id.reminder_button_open_app: {
			reminderConfirmed = true;
			openSplash();
		}
			break;
		case R.id.switch_mode_toggle_btn: {
			// The row stays visible after the toggle is turned on; initViews hides it only when
			// the screen is built with boost already on.
			this.boostCharging = !boostCharging;
			
			if(this.boostCharging) {
				toggleImage.setImageResource(R.drawable.switch_on);
			}else {
				toggleImage.setImageResource(R.drawable.switch_off);
			}
			AppUtils.setBoostCharging(this, boostCharging);
			
			HashMap<String, String> pMap = new HashMap<String, String>();

			pMap.put("country", countryProvider.getCountryOrDefault());
			
			// The event records the new state as "true" or "false" next to the country.
			pMap.put("boost_charging", String.valueOf(boostCharging));

			Analytics.onEvent(this, "entry_switch_mode_reminder_activity_onoff_count", pMap);
			
		}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_mode_reminder);
		readIntentExtras();
		initViews();
		// The reminder closes by itself when the countdown has run out.
		new Handler().postDelayed(new FinishActivityTask(this), countdown * 1000L);
		
		// Created after initViews attaches the listeners, but clicks are handled on the main
		// thread only after onCreate returns, so the toggle handler sees it set.
		countryProvider = new CountryConfig(this);

		HashMap<String, String> pMap = new HashMap<String, String>();

		pMap.put("country", countryProvider.getCountryOrDefault());
		
		Analytics.onEvent(this, "entry_switch_mode_reminder_activity_count", pMap);
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		Analytics.onPageEnd(tag);
		Analytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		Analytics.onPageStart(tag);
		Analytics.onResume(this);
		
		Tracker t = SupperBatteryApplication.instance.getTracker();

		t.setScreenName(tag);
		t.send(new HitBuilders.ScreenViewBuilder().build());

	}

}

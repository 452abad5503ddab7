/*
 * Confirmation screen for turning boost charging off. The OK button turns it off through AppUtils,
 * logs an event and finishes with result code 2. The cancel panel just finishes, so the caller
 * gets the default RESULT_CANCELED. The activity is its own click listener, wired in bindViews,
 * and its entry is logged to analytics and to the shared tracker.
 */
package com.quavilia.battery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.analytics.agent.Analytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.quavilia.battery.R;
import com.quavilia.battery.ads.CountryConfig;
import com.quavilia.battery.helper.AppUtils;

import java.util.HashMap;

public class TurnOffActivity extends Activity implements OnClickListener {

	private TextView disableButton;
	private LinearLayout cancelLayout;
	private CountryConfig locationHelper;
	private static final String screenName = TurnOffActivity.class
			.getSimpleName();

	/**
	 * Must run after setContentView, otherwise findViewById returns null and setOnClickListener
	 * throws.
	 */
	private void bindViews() {
		disableButton = (TextView) findViewById(R.id.btn_ok);
		cancelLayout = (LinearLayout) findViewById(R.id.cancel_panel);
		disableButton.setOnClickListener(this);
		cancelLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			AppUtils.setBoostCharging(this, false);
			HashMap<String, String> data = new HashMap<String, String>();
			data.put("country",locationHelper.getCountryOrDefault());
			Analytics
					.onEvent(TurnOffActivity.this, "entry_turnoff_activity_disable_count", data);
			Intent intent = new Intent();
			// Code 2 is what the caller receives in onActivityResult, and it must be set before
			// finish to be delivered.
			this.setResult(2, intent);
			finish();
			break;
		case R.id.cancel_panel:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.turnoff_activity);
		// Created before bindViews, so the OK branch of onClick and the entry event below both
		// have it.
		locationHelper = new CountryConfig(
				TurnOffActivity.this);
		bindViews();
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("country",locationHelper.getCountryOrDefault());
		Analytics
				.onEvent(TurnOffActivity.this, "entry_turnoff_activity_count", data);
		// Get tracker.
		Tracker t = SupperBatteryApplication.instance.getTracker();

		// Set screen name.
		t.setScreenName(screenName);

		// Send a screen view.
		t.send(new HitBuilders.ScreenViewBuilder().build());
	}
}

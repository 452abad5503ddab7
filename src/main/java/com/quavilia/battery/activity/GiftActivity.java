/*
 * Shows a gift prompt with two actions: the close text just finishes, while the confirm button
 * turns on boost charging, logs a confirm event, runs the permission guide and finishes. onCreate
 * logs an entry event and a screen view, so each is sent once per creation rather than on every
 * resume.
 */
package com.quavilia.battery.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.analytics.agent.Analytics;
import com.quavilia.battery.R;
import com.quavilia.battery.ads.CountryConfig;
import com.quavilia.battery.helper.AppUtils;

import java.util.HashMap;

public class GiftActivity extends Activity implements View.OnClickListener {

	private static final String tag = GiftActivity.class.getSimpleName();

	private TextView closeButton;
	
	private LinearLayout confirmButton;
	
	/**
	 * Created in onCreate before initViews attaches the click listeners, so the confirm branch can
	 * read the country.
	 */
	private CountryConfig countryProvider;
	
	private void initViews() {
		
		closeButton = (TextView) findViewById(R.id.setting_hint_text);
		
		confirmButton = (LinearLayout) findViewById(R.id.setting_ok_btn);
		
		closeButton.setOnClickListener(this);
		
		confirmButton.setOnClickListener(this);
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View v) {
		
		final int viewId = v.getId();

		switch (viewId) {
		case R.id.setting_hint_text:
			finish();
			break;
		case R.id.setting_ok_btn: {
			
			// Stored first, so the setting is in place before the event is logged and the
			// permission guide starts.
			AppUtils.setBoostCharging(this, true);
			
			HashMap<String, String> pMap = new HashMap<String, String>();

			pMap.put("country", countryProvider.getCountryOrDefault());

			Analytics.onEvent(this, "entry_gift_activity_ok_btn_count", pMap);

			AppUtils.handlePermissionGuide(this);
			
			finish();
			
		}
			break;

		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_gift);
		
		countryProvider = new CountryConfig(this);
		
		initViews();
		
		HashMap<String, String> pMap = new HashMap<String, String>();

		pMap.put("country", countryProvider.getCountryOrDefault());

		Analytics.onEvent(this, "entry_gift_activity_count", pMap);
		
		
		Tracker t = SupperBatteryApplication.instance.getTracker();

		t.setScreenName(tag);
		t.send(new HitBuilders.ScreenViewBuilder().build());

		
	}

}

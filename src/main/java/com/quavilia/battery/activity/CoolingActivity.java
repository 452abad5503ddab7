/*
 * Runs the phone cooling scan and then hands off to the result screen. initViews starts the
 * scanning view with a callback bound to this activity. openResult starts CoolingResultActivity
 * and finishes this one. For desktop launches, the back key returns to MainActivity and onDestroy
 * records the scan time.
 */
package com.quavilia.battery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.analytics.agent.Analytics;
import com.quavilia.battery.R;
import com.quavilia.battery.ads.CountryConfig;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.StringUtil;
import com.quavilia.battery.view.ScanningView;

import java.util.HashMap;

public class CoolingActivity extends Activity implements View.OnClickListener {

	private static final String tag = CoolingActivity.class.getSimpleName();

	private RelativeLayout backLayout;

	private ScanningView scanningView;

	private CountryConfig countryProvider;

	private String source;
	
	/**
	 * Starts empty; openResult adds it as the "newsData" extra only when it is non-empty.
	 */
	private String newsData = "";

	private void initViews() {
		backLayout = (RelativeLayout) findViewById(R.id.activity_layout_btn_back);
		backLayout.setOnClickListener(this);

		scanningView = (ScanningView) findViewById(R.id.scanning_view);
		
		// Runs from onCreate before source is read, so the scan begins before the "from" extra is
		// known.
		scanningView.startScanning(2, this, new CoolingCallback(this));
	}
	
	/**
	 * Passes "from" only for desktop launches, so the result screen's back handling returns to
	 * MainActivity only in that case. Finishing here removes the scan screen from the back stack.
	 */
	final void openResult() {
		Intent intent = new Intent(CoolingActivity.this,
				CoolingResultActivity.class);
		
		if("desktop".equals(source)) { //From desktop.
			intent.putExtra("from", source);
		}
		
		if(!StringUtil.isEmpty(newsData)) {
			intent.putExtra("newsData", newsData);
		}
		
		startActivity(intent);
		finish();
	}
	
	public CoolingActivity getSelf() {
		return this;
	}

	@Override
	public void onBackPressed() {
		// Both branches finish and then fall through to super.onBackPressed; only desktop launches
		// also bring MainActivity forward with CLEAR_TOP.
		if("desktop".equals(source)) { //From desktop.
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}else {
			finish();
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {

		final int viewId = v.getId();

		switch (viewId) {
		
		case R.id.activity_layout_btn_back: {
			onBackPressed();
		}
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cooling);

		initViews();

		source = getIntent().getStringExtra("from");

		countryProvider = new CountryConfig(CoolingActivity.this);

		HashMap<String, String> pMap = new HashMap<String, String>();

		pMap.put("country", countryProvider.getCountryOrDefault());
		
		// Only desktop launches log an entry event, tagged with the country.
		if("desktop".equals(source)) {
		
			Analytics.onEvent(this, "desktop_entry_cooling_activity_count", pMap);
			
		}
	}

	@Override
	protected void onDestroy() {
		if("desktop".equals(source)) {
			// CoolingResultActivity reads this same "config"/"scan_phone_time" value to show the
			// recently-cooled text within five minutes. It is written here, after the result
			// screen has been created, so that screen sees the previous scan time.
			AppUtils.putPreferenceValue(this,
					"config", "scan_phone_time",
					System.currentTimeMillis());
		}
		super.onDestroy();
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

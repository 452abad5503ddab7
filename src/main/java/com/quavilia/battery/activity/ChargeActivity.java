/*
 * Shows the charging screen: onCreate reads the "from" extra, works out an ad delay, binds the
 * views, preloads ad slot 4 and logs an entry event for toolbar or desktop launches. While the
 * screen is in front, onResume registers a receiver for battery changes and the two trickle
 * countdown actions and shows the slot 4 ad in the ad container. onPause unregisters that
 * receiver, and onDestroy releases the slot. selectStar highlights at most one of three star rows,
 * and the back button and back key both lead to MainActivity when the screen was opened from the
 * toolbar or desktop.
 */
package com.quavilia.battery.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selmefen.AdCacheService;
import com.analytics.agent.Analytics;
import com.quavilia.battery.R;
import com.quavilia.battery.ads.CountryConfig;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.LogHelper;
import com.quavilia.battery.view.StarFlashView;
import com.quavilia.battery.view.WaveLoadingView;
import com.quavilia.battery.view.WaveShape;

import java.util.HashMap;

public class ChargeActivity extends Activity implements View.OnClickListener {

	private static final String tag = ChargeActivity.class.getSimpleName();

	private RelativeLayout mainLayout;

	TextView titleText;
	LinearLayout statusLayout;

	TextView levelText;
	TextView timeText;
	TextView temperatureText;
	TextView voltageText;
	TextView chargeTimeText;

	private RelativeLayout bannerLayout;
	private TextView tipText;

	private View starItem1;
	private View starItem2;
	private View starItem3;

	private StarFlashView starFlash1;
	private StarFlashView starFlash2;
	private StarFlashView starFlash3;

	FrameLayout adContainer;

	private View dividerTop;
	private View dividerMiddle;
	private View dividerLower;
	private View dividerBottom;

	/**
	 * Value of the "from" extra; "toolbar" and "desktop" change back navigation and the entry
	 * event, while any other value or null takes the plain finish path.
	 */
	private String source;

	private CountryConfig countryProvider;

	WaveLoadingView waveView;

	/**
	 * Ad delay in milliseconds, set in onCreate: 30000 unless the configured interval for slot 4
	 * is positive, e.g. an interval of 20 seconds gives 20000.
	 */
	private long delayMillis;

	/**
	 * Built with this activity so it can act on it; it is registered in onResume and unregistered
	 * in onPause.
	 */
	private BroadcastReceiver batteryReceiver = new ChargeStateReceiver(this);

	/**
	 * Tracks registration so onPause unregisters only after a matching onResume; unregistering a
	 * receiver that is not registered throws IllegalArgumentException.
	 */
	private boolean receiverRegistered = false;
	
	/**
	 * Slot 4 is the same slot shown in onResume and released in onDestroy.
	 */
	private void preloadAd() {
		AdCacheService.preload(4);
	}

	/**
	 * Index 0, 1 or 2 turns that row's text green and starts its flash while greying and stopping
	 * the other two; -1 greys and stops all three. Any other value leaves every row unchanged. The
	 * star views must already be bound by initViews.
	 */
	final void selectStar(int index) {
		TextView textStar1 = (TextView) starItem1
				.findViewById(R.id.star_piece_text);
		TextView textStar2 = (TextView) starItem2
				.findViewById(R.id.star_piece_text);
		TextView textStar3 = (TextView) starItem3
				.findViewById(R.id.star_piece_text);

		switch (index) {
		case -1:

			textStar1.setTextColor(getResources().getColor(
					R.color.battery_text_grey));

			textStar2.setTextColor(getResources().getColor(
					R.color.battery_text_grey));

			textStar3.setTextColor(getResources().getColor(
					R.color.battery_text_grey));

			starFlash1.stopFlash();

			starFlash2.stopFlash();

			starFlash3.stopFlash();

			break;

		case 0:

			textStar1.setTextColor(getResources().getColor(
					R.color.battery_text_green));

			textStar2.setTextColor(getResources().getColor(
					R.color.battery_text_grey));

			textStar3.setTextColor(getResources().getColor(
					R.color.battery_text_grey));

			starFlash1.startFlash();

			starFlash2.stopFlash();

			starFlash3.stopFlash();

			break;

		case 1:

			textStar1.setTextColor(getResources().getColor(
					R.color.battery_text_grey));

			textStar2.setTextColor(getResources().getColor(
					R.color.battery_text_green));

			textStar3.setTextColor(getResources().getColor(
					R.color.battery_text_grey));

			starFlash1.stopFlash();

			starFlash2.startFlash();

			starFlash3.stopFlash();

			break;

		case 2:

			textStar1.setTextColor(getResources().getColor(
					R.color.battery_text_grey));

			textStar2.setTextColor(getResources().getColor(
					R.color.battery_text_grey));

			textStar3.setTextColor(getResources().getColor(
					R.color.battery_text_green));

			starFlash1.stopFlash();

			starFlash2.stopFlash();

			starFlash3.startFlash();

			break;

		}
	}

	private void initViews() {

		// The back button layout; bringing it to the front draws it above overlapping siblings so
		// its clicks reach onClick.
		mainLayout = (RelativeLayout) findViewById(R.id.activity_layout_btn_back);

		mainLayout.bringToFront();

		titleText = (TextView) findViewById(R.id.title_text);

		statusLayout = (LinearLayout) findViewById(R.id.charging_status_layout);

		levelText = (TextView) findViewById(R.id.battery_level_text);

		timeText = (TextView) findViewById(R.id.battery_time_text);

		temperatureText = (TextView) findViewById(R.id.battery_temperature_text);

		voltageText = (TextView) findViewById(R.id.battery_voltage_text);

		chargeTimeText = (TextView) findViewById(R.id.charge_time_text);

		bannerLayout = (RelativeLayout) findViewById(R.id.text_banner_layout);

		tipText = (TextView) findViewById(R.id.text_tip);
		
		// The tip string is parsed as HTML, so markup in it shows as styling rather than as
		// literal tags.
		tipText.setText(Html.fromHtml(getString(R.string.charge_activity_tips)));

		adContainer = (FrameLayout) findViewById(R.id.ad_layout);
		waveView = (WaveLoadingView) findViewById(R.id.wavegress_view);

		waveView.setShapeType(WaveShape.RECTANGLE);

		// All three rows use the same item layout with the same child ids, so each child is looked
		// up inside its own row. Row 1 keeps the layout's default text and icon; rows 2 and 3 get
		// theirs here, and only row 3 hides its line.
		starItem1 = findViewById(R.id.charging_rate_reminder_item_1);

		starItem2 = findViewById(R.id.charging_rate_reminder_item_2);

		starItem3 = findViewById(R.id.charging_rate_reminder_item_3);

		TextView textStar2 = (TextView) starItem2
				.findViewById(R.id.star_piece_text);

		textStar2.setText(R.string.star_2_reminder_text);

		View star2Icon = starItem2
				.findViewById(R.id.star_piece_icon);

		star2Icon.setBackgroundResource(R.drawable.ic_star_2_mountain);

		TextView textStar3 = (TextView) starItem3
				.findViewById(R.id.star_piece_text);

		textStar3.setText(R.string.star_3_reminder_text);

		View star3Icon = starItem3
				.findViewById(R.id.star_piece_icon);

		star3Icon.setBackgroundResource(R.drawable.ic_star_3_moon);

		View star3Line = (View) starItem3.findViewById(R.id.star_piece_line);

		star3Line.setVisibility(View.GONE);

		starFlash1 = (StarFlashView) starItem1
				.findViewById(R.id.star_piece_flash);
		starFlash2 = (StarFlashView) starItem2
				.findViewById(R.id.star_piece_flash);
		starFlash3 = (StarFlashView) starItem3
				.findViewById(R.id.star_piece_flash);

		dividerTop = findViewById(R.id.divider_line_top);
		dividerMiddle = findViewById(R.id.divider_line_middle);
		dividerLower = findViewById(R.id.divider_line_lower);
		dividerBottom = findViewById(R.id.divider_line_bottom);

		mainLayout.setOnClickListener(this);

		// Start with every star grey and still; this has to follow the flash view lookups above,
		// since selectStar calls into them.
		selectStar(-1);
	}

	@Override
	public void onBackPressed() {
		// Toolbar and desktop launches reopen MainActivity with CLEAR_TOP, so an existing
		// MainActivity instance is brought forward with the activities above it cleared, instead
		// of just closing.
		if ("toolbar".equals(source)) {
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		} else if ("desktop".equals(source)) {
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		} else {
			finish();
			super.onBackPressed();
		}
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
		setContentView(R.layout.activity_charge);

		LogHelper.log("ChargeActivity-onCreate");

		// May be null when the extra is absent; every comparison puts the literal first, so null
		// falls to the default branches.
		source = getIntent().getStringExtra("from");

		countryProvider = new CountryConfig(this);

		delayMillis = 30000L;

		long intervalSeconds = AppUtils.getAdReqInterval(this, 4);

		// The configured interval is in seconds.
		if (intervalSeconds > 0) {
			delayMillis = intervalSeconds * 1000;
		}

		initViews();

		preloadAd();

		HashMap<String, String> pMap = new HashMap<String, String>();

		pMap.put("country", countryProvider.getCountryOrDefault());

		if ("toolbar".equals(source)) {

			Analytics.onEvent(this, "notification_entry_charge_activity_count", pMap);

		} else if ("desktop".equals(source)) {

			Analytics.onEvent(this, "desktop_entry_charge_activity_count", pMap);

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Frees slot 4, pairing with the preload done in onCreate.
		AdCacheService.release(4);

	}

	@Override
	protected void onPause() {
		super.onPause();

		Analytics.onPageEnd(tag);
		Analytics.onPause(this);

		if (receiverRegistered) {
			unregisterReceiver(batteryReceiver);
			receiverRegistered = false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		Analytics.onPageStart(tag);
		Analytics.onResume(this);

		LogHelper.log("ChargeActivity-onResume");

		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_BATTERY_CHANGED);
		// The trickle countdown's minute updates and its end, sent by helper.TrickleCountdown.
		filter.addAction("update_countdown_action");
		filter.addAction("stop_trickle_action");
		// ACTION_BATTERY_CHANGED is sticky, so registering delivers its latest value at once and
		// the receiver gets the current battery state on every resume.
		registerReceiver(batteryReceiver, filter);
		receiverRegistered = true;
		
		// Shows slot 4, preloaded in onCreate, in the container bound by initViews; this runs
		// again on each resume.
		AdCacheService.showAd(4, adContainer);
		
		Tracker t = SupperBatteryApplication.instance.getTracker();

		t.setScreenName(tag);
		t.send(new HitBuilders.ScreenViewBuilder().build());

	}

}

/*
 * Full-screen charging screen shown over the lock screen. It binds to PowerFastChargeService
 * through ChargeServiceConnection, shows a clock, and hosts interstitial ads and an app-wall
 * entry. onCreate wires the views, the service binding, the ad sources and the wall handler.
 * onResume registers the finish and screen receivers, tries an interstitial subject to an
 * interval, preloads the wall and refreshes the clock; onPause unregisters the receivers, and
 * onDestroy unbinds and destroys the ads. The turn-off button opens TurnOffActivity for a result,
 * and result 2 for request 1001 closes this screen; two flags record receiver registration so each
 * unregister is skipped when nothing is registered.
 */
package com.quavilia.battery.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ads.AdId;
import com.ads.AdLoader;
import com.ads.AdManager;
import com.ads.AdMobAd;
import com.ads.FacebookAd;
import com.ads.MobVistaAd;
import com.analytics.agent.Analytics;
import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvWallHandler;
import com.quavilia.battery.R;
import com.quavilia.battery.aidl.IFastCharge;
import com.quavilia.battery.ads.CountryConfig;
import com.quavilia.battery.helper.DensityUtil;
import com.quavilia.battery.helper.LogHelper;
import com.quavilia.battery.helper.PrefsHelper;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.receiver.ChargeFinishReceiver;
import com.quavilia.battery.service.PowerFastChargeService;
import com.quavilia.battery.view.SildingFinishLayout;
import com.quavilia.battery.view.StarFlashView;
import com.quavilia.battery.view.WaveLoadingView;
import com.quavilia.battery.view.WaveShape;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The activity is its own click listener: initViews attaches it to the wall entry, the toggle row
 * and the turn-off button, and onClick dispatches on their ids.
 */
public class FastChargeActivity extends FragmentActivity implements View.OnClickListener {

	private static final String TAG = FastChargeActivity.class.getSimpleName();

	private RelativeLayout wallLayout;

	private LinearLayout toggleLayout;

	private TextView turnOffButton;

	private MvWallHandler wallHandler;

	private TextView timeText, ampmText, weekText, dateText;

	private CountryConfig countryHelper;

	View overlayView;

	/**
	 * Time of the last interstitial attempt in milliseconds.
	 */
	long lastInterstitialTime = 0;

	long nowTime = 0;

	/**
	 * Minimum gap between interstitial attempts, set in onCreate: 120000 ms unless
	 * AppUtils.getAdReqInterval returns a positive number of seconds, which replaces it; for
	 * example 30 gives 30000.
	 */
	long adIntervalMillis;
	AdManager adManager;

	WaveLoadingView waveView;

	TextView percentText;
	TextView statusText;
	LinearLayout infoLayout;
	TextView infoText1, infoText2;
	TextView infoText3, infoText4;

	/**
	 * Receives the finish-charging action; onResume registers it and onPause unregisters it.
	 */
	public ChargeFinishReceiver finishReceiver;
	public ServiceConnection serviceConnection;
	public IFastCharge chargeCallback;

	/**
	 * These flags guard unregisterReceiver, which throws IllegalArgumentException for a receiver
	 * that is not registered.
	 */
	private boolean finishReceiverRegistered = false;
	private boolean screenReceiverRegistered = false;

	TextView labelText;
	private View leftPanel;
	View rightPanel;

	private View footerPanel;

	private View firstItem, secondItem, thirdItem;
	private StarFlashView firstStar, secondStar, thirdStar;

	/**
	 * Created with the field so it exists before onResume registers it for battery changes, time
	 * ticks and the screen-boost action.
	 */
	private BroadcastReceiver screenReceiver = new FastChargeScreenReceiver(this);

	/**
	 * Highlights one of the three tabs. Index 0, 1 or 2 gives that tab's label the
	 * white_two_transparent color and starts its star flashing, while the other two are dimmed and
	 * stopped. -1 dims all three and stops every star, and any other value changes nothing.
	 * initViews must have run first so the tab and star views are set.
	 */
	final void updateTabColors(int index) {
		TextView tv1 = (TextView) firstItem
				.findViewById(R.id.apphit_mainTab_textView);
		TextView tv2 = (TextView) secondItem
				.findViewById(R.id.apphit_mainTab_textView);
		TextView tv3 = (TextView) thirdItem
				.findViewById(R.id.apphit_mainTab_textView);

		switch (index) {
		case -1:
			tv1.setTextColor(getResources().getColor(
					R.color.white_three_transparent));
			tv2.setTextColor(getResources().getColor(
					R.color.white_three_transparent));
			tv3.setTextColor(getResources().getColor(
					R.color.white_three_transparent));
			firstStar.stopFlash();
			secondStar.stopFlash();
			thirdStar.stopFlash();
			break;
		case 0:
			tv1.setTextColor(getResources()
					.getColor(R.color.white_two_transparent));
			tv2.setTextColor(getResources().getColor(
					R.color.white_three_transparent));
			tv3.setTextColor(getResources().getColor(
					R.color.white_three_transparent));

			firstStar.startFlash();
			secondStar.stopFlash();
			thirdStar.stopFlash();
			break;
		case 1:
			tv1.setTextColor(getResources().getColor(
					R.color.white_three_transparent));
			tv2.setTextColor(getResources()
					.getColor(R.color.white_two_transparent));
			tv3.setTextColor(getResources().getColor(
					R.color.white_three_transparent));

			firstStar.stopFlash();
			secondStar.startFlash();
			thirdStar.stopFlash();
			break;
		case 2:
			tv1.setTextColor(getResources().getColor(
					R.color.white_three_transparent));
			tv2.setTextColor(getResources().getColor(
					R.color.white_three_transparent));
			tv3.setTextColor(getResources()
					.getColor(R.color.white_two_transparent));

			firstStar.stopFlash();
			secondStar.stopFlash();
			thirdStar.startFlash();
			break;
		}
	}

	/**
	 * Builds an AdManager with automatic retry, three interstitial sources under the keys
	 * facebook, admob and mobvista, and an AdListener2 callback; showInterstitial later hands this
	 * manager to AdLoader.dispatchAd.
	 */
	private void setupAds() {
		adManager = new AdManager(true);
		adManager.setAutoRetry(true);

		FacebookAd fbAd = new FacebookAd(this, R.layout.facebook_interstitial);
		fbAd.setAdId(new AdId(6, 3, 2));
		fbAd.setPlacementId("FACEBOOK_PLACEMENT_ID");

		AdMobAd admobAd = new AdMobAd(this, 0);
		admobAd.setAdId(new AdId(6, 3, 3));
		admobAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		MobVistaAd mvAd = new MobVistaAd(this, R.layout.mobvista_interstitial);
		mvAd.setUnitId("MOBVISTA_INTERSTITIAL_UNIT_ID");

		adManager.addAd("facebook", fbAd);
		adManager.addAd("admob", admobAd);
		adManager.addAd("mobvista", mvAd);
		adManager.setCallback(new AdListener2(this));

		AdLoader.loadSources(6);
	}

	final void showInterstitial() {
		AdLoader.dispatchAd(0, adManager);
	}

	/**
	 * Must run after setContentView, since every lookup here reads the activity_fast_charge
	 * layout.
	 */
	private void initViews() {
		timeText = (TextView) findViewById(R.id.home_layout_timeText);
		ampmText = (TextView) findViewById(R.id.home_layout_ampmText);
		weekText = (TextView) findViewById(R.id.home_layout_weekText);
		dateText = (TextView) findViewById(R.id.home_layout_dateText);

		wallLayout = (RelativeLayout) findViewById(R.id.fast_layout_wallLayout);
		wallLayout.setOnClickListener(this);

		toggleLayout = (LinearLayout) findViewById(R.id.fast_layout_toggleLayout);
		toggleLayout.setOnClickListener(this);

		turnOffButton = (TextView) findViewById(R.id.fast_layout_turnOffButton);
		turnOffButton.setOnClickListener(this);

		waveView = (WaveLoadingView) findViewById(R.id.fast_layout_waveView);
		waveView.setShapeType(WaveShape.RECTANGLE);
		percentText = (TextView) findViewById(R.id.fast_layout_percentText);
		statusText = (TextView) findViewById(R.id.fast_layout_statusText);

		infoLayout = (LinearLayout) findViewById(R.id.fast_layout_infoLayout);
		infoText1 = (TextView) findViewById(R.id.fast_layout_infoText1);
		infoText2 = (TextView) findViewById(R.id.fast_layout_infoText2);
		infoText3 = (TextView) findViewById(R.id.fast_layout_infoText3);
		infoText4 = (TextView) findViewById(R.id.fast_layout_infoText4);

		labelText = (TextView) findViewById(R.id.fast_layout_labelText);

		firstItem = findViewById(R.id.fast_layout_firstItem);
		secondItem = findViewById(R.id.fast_layout_secondItem);
		thirdItem = findViewById(R.id.fast_layout_thirdItem);

		// Only the second and third tabs get their own label and divider background; the first
		// keeps what its layout declares, and the third also hides its second star.
		TextView tv2 = (TextView) secondItem
				.findViewById(R.id.apphit_mainTab_textView);
		tv2.setText(R.string.fast_tab2);
		View image2 = secondItem.findViewById(R.id.star1);
		image2.setBackgroundResource(R.drawable.star_divider2);

		TextView tv3 = (TextView) thirdItem
				.findViewById(R.id.apphit_mainTab_textView);
		tv3.setText(R.string.fast_tab3);
		View image3 = thirdItem.findViewById(R.id.star1);
		image3.setBackgroundResource(R.drawable.star_divider3);
		View star2 = thirdItem.findViewById(R.id.star2);
		star2.setVisibility(View.GONE);

		firstStar = (StarFlashView) firstItem
				.findViewById(R.id.star_flash_view);
		secondStar = (StarFlashView) secondItem
				.findViewById(R.id.star_flash_view);
		thirdStar = (StarFlashView) thirdItem
				.findViewById(R.id.star_flash_view);

		leftPanel = findViewById(R.id.fast_layout_leftPanel);
		rightPanel = findViewById(R.id.fast_layout_rightPanel);

		footerPanel = findViewById(R.id.fast_layout_adwallPanel);

		overlayView = findViewById(R.id.fast_layout_overlayView);

		// The sliding layout acts as its own touch listener and reports a completed slide to
		// SlideFinishListener.
		SildingFinishLayout mSildingFinishLayout = ((SildingFinishLayout) this
				.findViewById(R.id.sliding_layout));
		mSildingFinishLayout
				.setOnSildingFinishListener(new SlideFinishListener(this));
		mSildingFinishLayout
				.setOnTouchListener(mSildingFinishLayout);
	}

	/**
	 * time_format true selects the 12-hour display. The hour from the "HH" pattern picks the
	 * label: at 13:05 the hour is 13, giving "PM" and "01:05"; at 09:30 it gives "AM" and "09:30".
	 * Otherwise the AM/PM label is hidden and "HH:mm" is shown. Weekday and MM/dd date are set
	 * either way.
	 */
	final void updateTime() {
		boolean twelveHour = PrefsHelper.getPreferences(this).getBoolean("time_format", false);
		if (twelveHour) {
			SimpleDateFormat formatter = new SimpleDateFormat("HH", Locale.getDefault());
			Date curDate = new Date(System.currentTimeMillis());
			String str = formatter.format(curDate);
			int hour = Integer.valueOf(str);
			if (hour <= 11) {
				ampmText.setText("AM");
			} else {
				ampmText.setText("PM");
			}
			ampmText.setVisibility(View.VISIBLE);

			timeText.setText(DensityUtil.formatTime(System.currentTimeMillis(),
					"hh:mm"));
		} else {
			ampmText.setVisibility(View.GONE);

			timeText.setText(DensityUtil.formatTime(System.currentTimeMillis(),
					"HH:mm"));
		}

		weekText.setText(DensityUtil.formatLocalizedTime(System.currentTimeMillis(), "EEE", SupperBatteryApplication.instance));

		dateText.setText(DensityUtil.formatTime(System.currentTimeMillis(),
				"MM/dd"));
	}

	/**
	 * Creates the app-wall handler with the grass-green color for status bar, navigation bar and
	 * title, then starts loading it; showAppWall opens it later.
	 */
	@SuppressLint("InflateParams")
	private void initWall() {
		Map<String, Object> paramMap = MvWallHandler
				.getWallProperties("MOBVISTA_APPWALL_UNIT_ID");
		paramMap.put("wall_status_color",
				R.color.background_grass_green);
		paramMap.put("wall_navigation_color",
				R.color.background_grass_green);
		paramMap.put("wall_title_background_color",
				R.color.background_grass_green);

		this.wallHandler = new MvWallHandler(paramMap, this);
		this.wallHandler.load();
	}

	/**
	 * Asks the MobVista SDK to preload the same wall unit with layout_type 3; onResume calls this
	 * on every resume.
	 */
	private void preloadMobVista() {
		MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
		Map<String, Object> preloadMap = new HashMap<String, Object>();
		preloadMap.put("layout_type", 3);
		String wallId = "MOBVISTA_APPWALL_UNIT_ID";
		preloadMap.put("unit_id", wallId);
		sdk.preload(preloadMap);
	}

	/**
	 * The click time stored here is what onResume checks to hide the wall tip for an hour. Any
	 * exception is swallowed, so a failure leaves the screen as it was, and the wall opens only if
	 * initWall created the handler.
	 */
	private void showAppWall() {
		try {
			// 缓存点击广告墙入口的时间到 configprefs
			AppUtils.putPreferenceValue(this, "config", "screen_mv_appwwall_tip_time",
					System.currentTimeMillis());
			// 广告墙展示数量
			HashMap<String, String> event = new HashMap<String, String>();
			event.put("country", countryHelper.getCountry());
			Analytics.onEvent(this, "entry_screen_mobvista_appwall_count", event);
			if (this.wallHandler != null) {
				this.wallHandler.startWall();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Same guarded unregister as in onPause, callable from outside the activity.
	 */
	public void unregisterScreenReceiver() {
		if (screenReceiverRegistered) {
			unregisterReceiver(screenReceiver);
			screenReceiverRegistered = false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 0x3e9 is 1001, the request code onClick uses for TurnOffActivity; a result of 2 from it
		// closes this screen unless it is already finishing.
		if (resultCode == 0x2 && requestCode == 0x3e9) {
			LogHelper.log("onActivityResult---REQUESTCODE=1001");
			if (!isFinishing()) {
				finish();
			}
		}
	}

	/**
	 * Empty body without super, so the back key does not close this screen.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fast_layout_wallLayout:
			showAppWall();
			break;

		// Each tap shows or hides the turn-off button; onResume hides it again.
		case R.id.fast_layout_toggleLayout:
			if (turnOffButton.getVisibility() == View.GONE) {
				turnOffButton.setVisibility(View.VISIBLE);
			} else {
				turnOffButton.setVisibility(View.GONE);
			}
			break;

		case R.id.fast_layout_turnOffButton: {
			Intent intent = new Intent(this, TurnOffActivity.class);
			startActivityForResult(intent, 0x3e9);
			break;
		}

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets the window appear over the lock screen, dismiss the keyguard, turn the display on
		// and keep it on while shown.
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		setContentView(R.layout.activity_fast_charge);
		countryHelper = new CountryConfig(this);

		adIntervalMillis = 120 * 1000;
		long intervalSeconds = AppUtils.getAdReqInterval(this, 6);
		if (intervalSeconds > 0) {
			adIntervalMillis = intervalSeconds * 1000;
		}

		initViews();

		finishReceiver = new ChargeFinishReceiver(this);
		// The binding made here is released in onDestroy by unbindService, so the two calls must
		// stay paired.
		serviceConnection = new ChargeServiceConnection(this, this);
		Intent i = new Intent(this, PowerFastChargeService.class);
		this.bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);
		HashMap<String, String> event = new HashMap<String, String>();
		event.put("country", countryHelper.getCountry());
		Analytics.onEvent(FastChargeActivity.this, "entry_boostcharge_activity_count", event);
		setupAds();
		initWall();
	}

	@Override
	protected void onDestroy() {
		((SupperBatteryApplication) getApplication()).setCurrentActivity(null);

		unbindService(serviceConnection);

		if (adManager != null) {
			adManager.destroyAll();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Analytics.onPageEnd(TAG);
		Analytics.onPause(this);

		// Mirrors onResume, which registers both receivers again on every resume.
		if (finishReceiverRegistered) {
			unregisterReceiver(finishReceiver);
			finishReceiverRegistered = false;
		}
		if (screenReceiverRegistered) {
			unregisterReceiver(screenReceiver);
			screenReceiverRegistered = false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onPageStart(TAG);
		Analytics.onResume(this);

		// 无论从哪里回来 此页都注册广播接收充电完成
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.bat.battery.action_finish_quick_charging");
		registerReceiver(finishReceiver, intentFilter);

		finishReceiverRegistered = true;

		IntentFilter screenIntentFilter = new IntentFilter();
		screenIntentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
		screenIntentFilter.addAction(Intent.ACTION_TIME_TICK);
		screenIntentFilter
				.addAction("com.bat.battery.ACTION_SCREEN_BOOST");
		registerReceiver(screenReceiver, screenIntentFilter);
		screenReceiverRegistered = true;

		// adManager.isLoaded() must also be false for an attempt to be made.
		nowTime = System.currentTimeMillis();
		// An interstitial is tried at most once per adIntervalMillis, counted from the last try.
		// lastInterstitialTime starts at 0, so the first resume always passes the time test.
		if (nowTime - lastInterstitialTime >= adIntervalMillis
				&& adManager.isLoaded() == false) {
			lastInterstitialTime = System.currentTimeMillis();
			showInterstitial();
		}

		preloadMobVista();
		updateTime();

		// Reads the time stored by showAppWall, defaulting to 0, so the tip shows when no click
		// was recorded or when at least 3600000 ms (one hour) have passed; a click 59 minutes ago
		// keeps it hidden.
		long wallTime = (Long) AppUtils.getPreferenceValue(this, "config",
				"screen_mv_appwwall_tip_time", Long.class, 0);
		if (System.currentTimeMillis() - wallTime >= 60 * 60 * 1000) {
			((ImageView) findViewById(R.id.fast_layout_adwallTip))
					.setVisibility(View.VISIBLE);
		} else {
			((ImageView) findViewById(R.id.fast_layout_adwallTip))
					.setVisibility(View.GONE);
		}
		turnOffButton.setVisibility(View.GONE);
	}
}

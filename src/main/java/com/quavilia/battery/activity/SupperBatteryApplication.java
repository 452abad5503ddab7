/*
 * Process-wide application object that stores itself and its context in static fields for other
 * classes to reach. On creation it logs the process name and starts the analytics, ad and social
 * SDKs. It lazily builds the one shared Google Analytics Tracker that the activities fetch for
 * screen views. It also reads the last stored power value from preferences.
 */
package com.quavilia.battery.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.analytics.agent.Analytics;
import com.analytics.agent.ScenarioType;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.zenmefen.nativeads.Init;
import com.selmefen.SdkInitializer;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.PrefsHelper;

import java.util.HashMap;

public class SupperBatteryApplication extends Application {
	Activity currentActivity;
	private Tracker tracker;
	public static SupperBatteryApplication instance;
	public static Context appContext;
	public static Context staticContext;
	/**
	 * Starts at 0 in each process and is set to 1 by SplashActivity.onCreate.
	 */
	public static int splashShown = 0;

	public long  startTime =0;

	/**
	 * The value is stored as a string under "last_power", and a missing key gives 0.0. A
	 * non-numeric value makes parseDouble throw NumberFormatException. appContext must already be
	 * set, so this works only after onCreate.
	 */
	public static double getLastPower() {
		SharedPreferences prefs = PrefsHelper
				.getPreferences(appContext);
		String power = prefs.getString("last_power", "0");
		return Double.parseDouble(power);
	}

	private void initSdks() {
		Analytics.setScenarioType(appContext, ScenarioType.E_UM_NORMAL);
		Analytics.setDebugMode(false);
		Analytics.setCatchUncaughtExceptions(true);
		Analytics.enableEncrypt(false);
	}

	public void setCurrentActivity(Activity act) {
		currentActivity  = act;
	}

	/**
	 * Synchronized so concurrent first calls build only one tracker, and later calls return the
	 * cached instance.
	 */
	synchronized public Tracker getTracker() {
		// Obtain the shared Tracker instance.
		if (tracker == null) {

			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			// The period is in seconds, so 1800 lets hits wait up to 30 minutes before dispatch.
			analytics.setLocalDispatchPeriod(1800);
			tracker = analytics.newTracker("UA-00000000-0");
			tracker.enableAdvertisingIdCollection(true);

			tracker.enableAutoActivityTracking(true);
			tracker.enableExceptionReporting(true);

		}
		return tracker;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// instance and appContext are assigned first because initSdks and getLastPower read
		// appContext, and activities call instance.getTracker().
		instance = this;
		appContext = getApplicationContext();

		// Application.onCreate runs once in every process of the app, so the event records which
		// process started.
		String processName = AppUtils.getCurrentProcessName(this);

		HashMap<String, String> data = new HashMap<String, String>();
		data.put("processName", processName);
		Analytics.onEvent(this, "create_application_count", data);

		SdkInitializer.init(this);
		initSdks();
		FacebookSdk.sdkInitialize(getApplicationContext());
		AppEventsLogger.activateApp(this);
		AppUtils.buildTimelineUrl(appContext);
		getTracker();
		Init.init(appContext);
	}
}

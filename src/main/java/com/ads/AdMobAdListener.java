/*
 * Receives AdMob load results for one AdMobAd and one AdManager. Failures record an analytics
 * error event and hand control to the manager's retry. A successful load clears the pending flag,
 * records a show event, displays the ad and increments the stored admob show count.
 */
package com.ads;

import com.google.android.gms.ads.AdListener;
import com.quavilia.battery.helper.AppUtils;

import java.util.HashMap;

class AdMobAdListener extends AdListener {
	final AdMobAd owner;
	private final AdManager callback;

	AdMobAdListener(AdMobAd ad, AdManager callback) {
		this.owner = ad;
		this.callback = callback;
	}

	@Override
	public void onAdFailedToLoad(int error) {
		AdLog.logError("admob=================onError" + error);
		HashMap<String, String> prop = new HashMap<String, String>();
		prop.put("adError", "" + error);
		prop.put("country", owner.countryConfig.getCountry());
		// Event names start with the host activity's simple class name, so each screen is counted
		// apart; the error code and country go along as properties.
		com.analytics.agent.Analytics.onEvent(owner.activity, owner.activity.getClass().getSimpleName() + "_admob_native_error_count", prop);

		if (callback != null) {
			callback.retry();
		}
	}

	@Override
	public void onAdLoaded() {
		AdLog.logError("admob=================onloaded");
		// Cleared before show, so the load counts as finished by the time onAdReady fires.
		callback.setLoaded(false);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("country", owner.countryConfig.getCountry());
		com.analytics.agent.Analytics.onEvent(owner.activity, owner.activity.getClass().getSimpleName() + "_admob_native_show_count", params);
		owner.show();

		AppUtils.incrementAdShowCount("admob");
	}

	/**
	 * Opening the ad is counted as a click.
	 */
	@Override
	public void onAdOpened() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("country", owner.countryConfig.getCountry());
		com.analytics.agent.Analytics.onEvent(owner.activity, owner.activity.getClass().getSimpleName() + "_admob_native_click_count", params);
	}

	@Override
	public void onAdClosed() {
	}

	@Override
	public void onAdLeftApplication() {
	}
}

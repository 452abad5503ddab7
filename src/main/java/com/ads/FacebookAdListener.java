/*
 * Receives Facebook native ad events for one FacebookAd and its AdManager. Clicks and loads record
 * analytics events named after the host activity. A load clears the pending flag, marks the ad as
 * loaded, shows it and increments the stored facebook show count. An error records its code and
 * hands control to the manager's retry.
 */
package com.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.quavilia.battery.helper.AppUtils;

import java.util.HashMap;

class FacebookAdListener implements AdListener {
	final FacebookAd owner;
	private final AdManager callback;

	FacebookAdListener(FacebookAd ad, AdManager callback) {
		this.owner = ad;
		this.callback = callback;
	}

	@Override
	public void onAdClicked(Ad ad) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("country", owner.countryConfig.getCountry());
		com.analytics.agent.Analytics.onEvent(owner.activity, owner.activity.getClass().getSimpleName() + "_fb_native_click_count", params);
	}

	@Override
	public void onAdLoaded(Ad ad) {
		AdLog.logError("facebook=================onloaded");
		callback.setLoaded(false);
		HashMap<String, String> params = new HashMap<String, String>();

		params.put("country", owner.countryConfig.getCountry());
		com.analytics.agent.Analytics.onEvent(owner.activity, owner.activity.getClass().getSimpleName() + "_fb_native_show_count", params);
		// Must be set before show, which renders only the ad recorded here.
		owner.loadedAd = ad;
		owner.show();

		AppUtils.incrementAdShowCount("facebook");
	}

	@Override
	public void onError(Ad ad, AdError error) {
		AdLog.logError("facebook=================onError" + error.getErrorCode());
		HashMap<String, String> prop = new HashMap<String, String>();
		prop.put("adError", "" + error.getErrorCode());
		prop.put("country", owner.countryConfig.getCountry());
		com.analytics.agent.Analytics.onEvent(owner.activity, owner.activity.getClass().getSimpleName() + "_fb_native_error_count", prop);

		// With autoRetry off this just clears the pending flag; with it on, the next source is
		// tried.
		if (callback != null) {
			callback.retry();
		}
	}

}

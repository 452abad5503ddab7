/*
 * Handles Audience Network events for the first Facebook interstitial held by
 * InterstitialAdManager. It sends each event to Analytics with the country, and sets or clears
 * fbLoaded according to the load result. On error it advances the manager's sourceIndex so the
 * next configured source is tried. Display and dismissal are relayed to the optional AdCallback.
 */
package com.quavilia.battery.receiver;

import com.analytics.agent.Analytics;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.quavilia.battery.helper.LogHelper;
import com.quavilia.battery.helper.AppUtils;

import java.util.HashMap;

/** FB 插屏广告监听 */
class FacebookAdListener implements InterstitialAdListener {
	final InterstitialAdManager owner;
	
	FacebookAdListener(InterstitialAdManager ownerObject) {
		owner = ownerObject;
	}
	
	@Override
	public void onAdClicked(Ad ad) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("country", owner.countryProvider.getCountry());
		Analytics.onEvent(owner.context,
				"splashactivity_fb_Interstitial_click_count", map);
	}

	@Override
	public void onAdLoaded(Ad ad) {
		LogHelper.log("onAdLoaded+++++++");
		// show() tries this slot before all the others, so a ready first Facebook ad always wins
		// over the AdMob and second Facebook slots.
		owner.fbLoaded = true;
		// 缓存时间；
		AppUtils.putPreferenceValue(owner.context, "config",
				"service_int_loaded_time", 0L);

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("country", owner.countryProvider.getCountry());
		Analytics.onEvent(owner.context,
				"splashactivity_fb_Interstitial_loaded_count", map);
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("adError", "" + adError.getErrorCode());
		map.put("country", owner.countryProvider.getCountry());
		Analytics.onEvent(owner.context,
				"splashactivity_fb_Interstitial_error_count", map);

		owner.fbLoaded = false;
		LogHelper.log("onError=" + adError.getErrorCode());
		// 尝试载入下一个源；
		owner.sourceIndex++;
		// For example, with the default sources [facebook, admob], a Facebook error here starts
		// the AdMob load at index 1.
		owner.scheduleAdLoad(owner.sourceIndex);
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		if (owner.callback != null) {
			owner.callback.onAdDismissed();
		}
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("country", owner.countryProvider.getCountry());
		Analytics.onEvent(owner.context,
				"splashactivity_fb_Interstitial_show_count", map);

		if (owner.callback != null) {
			owner.callback.onAdDisplayed();
		}
		// The show is recorded under "facebook", the same key the second Facebook slot uses.
		AppUtils.incrementAdShowCount("facebook");
	}

}

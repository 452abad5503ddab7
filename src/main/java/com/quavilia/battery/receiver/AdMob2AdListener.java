/*
 * Handles Google Mobile Ads events for the second AdMob interstitial owned by
 * InterstitialAdManager, and writes the results into that manager's package-visible fields. Every
 * event is counted in Analytics, tagged with the country from the manager's CountryConfig. A
 * successful load sets adMobLoaded2 and zeroes the stored service_int_loaded_time. A failed load
 * clears the flag and moves the manager on to its next ad source. Open and close are passed to the
 * manager's AdCallback when one is set.
 */
package com.quavilia.battery.receiver;

import com.google.android.gms.ads.AdListener;
import com.analytics.agent.Analytics;
import com.quavilia.battery.helper.LogHelper;
import com.quavilia.battery.helper.AppUtils;

import java.util.HashMap;

class AdMob2AdListener extends AdListener {
	final InterstitialAdManager owner;

	AdMob2AdListener(InterstitialAdManager ownerObject) {
        owner = ownerObject;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		if (owner.callback != null) {
			owner.callback.onAdDismissed();
		}
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("adError", "" + errorCode);
		map.put("country", owner.countryProvider.getCountry());
		Analytics.onEvent(owner.context,
				"splashactivity_admob2_Interstitial_error_count", map);

		LogHelper.log("onAdFailedToLoad2=" + errorCode);
		owner.adMobLoaded2 = false;
		// 尝试载入下一个源；
		owner.sourceIndex++;
		// With sources [admob2, facebook], this failure loads facebook next. If admob2 were the
		// last entry, the index would pass the end of the list, and scheduleAdLoad would reset it
		// to 0 without loading anything.
		owner.scheduleAdLoad(owner.sourceIndex);
	}

	@Override
	public void onAdLeftApplication() {
		super.onAdLeftApplication();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("country", owner.countryProvider.getCountry());
		Analytics.onEvent(owner.context,
				"splashactivity_admob2_Interstitial_click_count", map);
	}
	
	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		LogHelper.log("onAdLoaded2=======");
		owner.adMobLoaded2 = true;

		// 重置缓存时间；
		AppUtils.putPreferenceValue(owner.context, "config",
				"service_int_loaded_time", 0L);

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("country", owner.countryProvider.getCountry());
		Analytics.onEvent(owner.context,
				"splashactivity_admob2_Interstitial_loaded_count", map);
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("country", owner.countryProvider.getCountry());
		Analytics.onEvent(owner.context,
				"splashactivity_admob2_Interstitial_show_count", map);

		if (owner.callback != null) {
			owner.callback.onAdDisplayed();
		}
		
		// Both AdMob slots record their shows under "admob", so this count does not tell the
		// second slot apart from the first.
		AppUtils.incrementAdShowCount("admob");
	}

}

/*
 * Handles Google Mobile Ads events for the first AdMob interstitial of InterstitialAdManager. It
 * reports each event to Analytics with the current country and keeps the manager's adMobLoaded
 * flag in step with load results. On failure it pushes the manager to the next entry of its source
 * list; on open and close it notifies the manager's AdCallback if one is present.
 */
package com.quavilia.battery.receiver;

import com.google.android.gms.ads.AdListener;
import com.analytics.agent.Analytics;
import com.quavilia.battery.helper.LogHelper;
import com.quavilia.battery.helper.AppUtils;

import java.util.HashMap;

class AdMobAdListener extends AdListener {
    final InterstitialAdManager owner;

	AdMobAdListener(InterstitialAdManager ownerObject) {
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
				"splashactivity_admob_Interstitial_error_count", map);

		LogHelper.log("onAdFailedToLoad=" + errorCode);
		owner.adMobLoaded = false;
		// 尝试载入下一个源；
		owner.sourceIndex++;
		// Only the listeners' failure paths advance sourceIndex. A load that neither succeeds nor
		// fails therefore leaves the chain waiting at the current source.
		owner.scheduleAdLoad(owner.sourceIndex);
	}

	@Override
	public void onAdLeftApplication() {
		super.onAdLeftApplication();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("country", owner.countryProvider.getCountry());
		Analytics.onEvent(owner.context,
				"splashactivity_admob_Interstitial_click_count", map);
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		LogHelper.log("onAdLoaded=======");
		owner.adMobLoaded = true;

		// 重置缓存时间；
		AppUtils.putPreferenceValue(owner.context, "config",
				"service_int_loaded_time", 0L);

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("country", owner.countryProvider.getCountry());
		Analytics.onEvent(owner.context,
				"splashactivity_admob_Interstitial_loaded_count", map);
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("country", owner.countryProvider.getCountry());
		Analytics.onEvent(owner.context,
				"splashactivity_admob_Interstitial_show_count", map);

		if (owner.callback != null) {
			owner.callback.onAdDisplayed();
		}
		
		// The show is counted under the shared "admob" key, the same key the second AdMob slot
		// uses.
		AppUtils.incrementAdShowCount("admob");
	}
}

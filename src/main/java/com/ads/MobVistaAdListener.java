/*
 * Receives Mobvista native ad results for one MobVistaAd and its AdManager. Errors record an
 * analytics event and go to the manager's retry. A load with campaigns stores the first one,
 * records a show event and shows it; each successful load callback then clears the pending flag
 * and preloads the next ad. Clicks are recorded as analytics events.
 */
package com.ads;

import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;

import java.util.HashMap;
import java.util.List;

class MobVistaAdListener implements MvNativeHandler.NativeAdListener {
	final MobVistaAd owner;
	private final AdManager callback;

	MobVistaAdListener(MobVistaAd ad, AdManager callback) {
		this.owner = ad;
		this.callback = callback;
	}

	public void onAdClick(Campaign campaign) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("country", owner.countryConfig.getCountry());
		com.analytics.agent.Analytics.onEvent(owner.activity, owner.activity.getClass().getSimpleName() + "_mobvista_native_click_count", params);
	}

	public void onAdFramesLoaded(List<com.mobvista.msdk.out.Frame> frames) {
	}

	public void onAdLoadError(String error) {
		AdLog.logError("mobvista=================onError" + error);
		HashMap<String, String> prop = new HashMap<String, String>();
		prop.put("adError", "" + error);
		prop.put("country", owner.countryConfig.getCountry());
		com.analytics.agent.Analytics.onEvent(owner.activity, owner.activity.getClass().getSimpleName() + "_mobvista_native_error_count", prop);
		if (callback != null) {
			callback.retry();
		}
	}

	public void onAdLoaded(List<Campaign> campaigns, int template) {
		AdLog.logError("mobvista=================onloaded" + campaigns.size());

		// Only the first campaign is used, matching the single ad requested in load. An empty list
		// shows nothing and triggers no retry.
		if (campaigns != null && campaigns.size() > 0) {
			owner.campaign = campaigns.get(0);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("country", owner.countryConfig.getCountry());
			com.analytics.agent.Analytics.onEvent(owner.activity, owner.activity.getClass().getSimpleName() + "_mobvista_native_show_count", params);
			owner.show();
		}

		// Runs whether or not a campaign was shown, ending this load.
		callback.setLoaded(false);
		owner.preload();
	}

}

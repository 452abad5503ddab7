/*
 * Loads interstitial ads from up to four sources, one at a time, in the priority order read from
 * the ad strategy table, and shows whichever one is ready. The four sources are two Facebook
 * placements and two AdMob units. The constructor builds the source list and starts at index 0. On
 * success, a source's listener sets its loaded flag. On failure, the listener bumps sourceIndex
 * and calls scheduleAdLoad, so sources are tried in order until one loads or the list runs out.
 * show() then displays the first ready ad in a fixed order and records the time; setCallback lets
 * a caller hear of display and dismissal.
 */
package com.quavilia.battery.receiver;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.quavilia.battery.callback.AdCallback;
import com.quavilia.battery.db.ItemInteraction;
import com.quavilia.battery.db.OrmDBHelper;
import com.quavilia.battery.ads.CountryConfig;
import com.quavilia.battery.helper.LogHelper;
import com.quavilia.battery.helper.AppUtils;
import com.quavilia.battery.helper.StringUtil;

import java.util.ArrayList;

public class InterstitialAdManager {
	/**
	 * These fields are package-visible so the four listener classes can read context,
	 * countryProvider and callback, and write the loaded flags and sourceIndex.
	 */
	Context context;
	CountryConfig countryProvider;
	AdCallback callback;

	private InterstitialAd fbInterstitial;
	boolean fbLoaded = false;
	private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
	boolean adMobLoaded = false;
	
	private InterstitialAd fbInterstitial2;
	boolean fbLoaded2 = false;
	private com.google.android.gms.ads.InterstitialAd adMobInterstitial2;
	boolean adMobLoaded2 = false;

	/**
	 * Position in adSources of the source now being loaded. Listeners advance it on failure, and
	 * scheduleAdLoad puts it back to 0 once it passes the end of the list.
	 */
	int sourceIndex;
	private ArrayList<String> adSources;

	public InterstitialAdManager(Context context) {
		this.context = context;
		countryProvider = new CountryConfig(context);
		loadAdSources();
		resetAndLoad();
	}

	/** 按优先级读取广告源列表，读取失败或为空时使用默认的 facebook、admob。 */
	private void loadAdSources() {
		try {
			// Each entry's source is mapped to a name through AppUtils.getSourceName, keeping the
			// order the query returns. scheduleAdLoad matches against these mapped names.
			ArrayList<ItemInteraction> list = OrmDBHelper.getHelper().getAdStrategyBeanDao().getInteractionListByPriority(7);
			if (list != null) {
				ArrayList<String> newSources = new ArrayList<>();
				for (int i = 0; i < list.size(); i++) {
					newSources.add(AppUtils.getSourceName(list.get(i).source));
				}
				if (null != newSources && newSources.size() > 0) {
					adSources = newSources;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// After this check adSources is never null or empty, which the size check in
		// scheduleAdLoad relies on.
		if (adSources == null || adSources.size() == 0) {
			adSources = new ArrayList<>();
			adSources.add("facebook");
			adSources.add("admob");
		}
	}

	private void resetAndLoad() {
		// Starting at 0 makes a new manager try the highest-priority source first.
		sourceIndex = 0;
		scheduleAdLoad(sourceIndex);
	}

	/**
	 * Loads the source at index. When index is at or past the end of the list, it instead resets
	 * sourceIndex to 0 and loads nothing, ending the current round. Names are compared ignoring
	 * case. "none" and any unrecognized name start no load, so no listener callback follows to
	 * advance sourceIndex.
	 */
	void scheduleAdLoad(int index) {
		LogHelper.log("scheduleAdLoad---i=" + index);
		try {
			if (index >= adSources.size()) {
				sourceIndex = 0;
				return;
			}
		} catch (Exception e) {
			return;
		}
		
		String source = ""; 
		try {
			try {
				source = adSources.get(index);
			} catch (Exception e) {
				source = "facebook";
			}

			if ("facebook".equalsIgnoreCase(source)) {
				loadFacebookAd();
			} else if ("admob".equalsIgnoreCase(source)) {
				loadAdMobAd();
			} else if ("facebook2".equalsIgnoreCase(source)) {
				loadFacebook2Ad();
			} else if ("admob2".equalsIgnoreCase(source)) {
				loadAdMob2Ad();
			} else if ("none".equalsIgnoreCase(source)) {
				// 广告源为空，不载入；
			}
		} catch (Exception e) {
			// 载入异常时忽略；
		}
	}

	/**
	 * Creates the first Facebook interstitial and its listener on first use, and reuses that
	 * object for every later load. The placement id is therefore read from the strategy table only
	 * once per object.
	 */
	private void loadFacebookAd() {
		if (fbInterstitial != null) {
			fbInterstitial.loadAd();
		} else {
			// 从广告策略表读取 key；
			String key = OrmDBHelper.getHelper().getAdStrategyBeanDao().getInteractionTag(7, 4, 2);
			if (!StringUtil.isEmpty(key)) {
				fbInterstitial = new InterstitialAd(context, key);
			} else {
				// Placeholder placement id, used when the strategy table gives an empty key.
				fbInterstitial = new InterstitialAd(context,
						"YOUR_FACEBOOK_PLACEMENT_ID");
			}

			fbInterstitial
					.setAdListener(new FacebookAdListener(this));

			fbInterstitial.loadAd();
		}
	}

	
	/**
	 * The AdMob unit id is set once, before the first load. Every load, first or repeated, builds
	 * a fresh AdRequest.
	 */
	private void loadAdMobAd() {
		if (adMobInterstitial != null) {
			AdRequest adRequest = new AdRequest.Builder()
					.build();
			adMobInterstitial.loadAd(adRequest);
		} else {
			adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);

			// 从广告策略表读取 key；
			String key = OrmDBHelper.getHelper().getAdStrategyBeanDao().getInteractionTag(7, 4, 3);
			LogHelper.logMessage("++++++++AX", key, null);
			if (!StringUtil.isEmpty(key)) {
				adMobInterstitial.setAdUnitId(key);
			} else {
				adMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
			}

			adMobInterstitial.setAdListener(new AdMobAdListener(this));
			AdRequest adRequest = new AdRequest.Builder().build();
			adMobInterstitial.loadAd(adRequest);
		}
	}

	/**
	 * Follows the same create-once pattern as loadFacebookAd, for the second placement and
	 * Facebook2AdListener.
	 */
	private void loadFacebook2Ad() {
		if (fbInterstitial2 != null) {
			fbInterstitial2.loadAd();
		} else {
			String key = OrmDBHelper.getHelper().getAdStrategyBeanDao().getInteractionTag(7, 4, 8);
			if (!StringUtil.isEmpty(key)) {
				fbInterstitial2 = new InterstitialAd(context, key);
			} else {
				fbInterstitial2 = new InterstitialAd(context,
						"YOUR_FACEBOOK_PLACEMENT_ID");
			}

			fbInterstitial2
					.setAdListener(new Facebook2AdListener(this));

			fbInterstitial2.loadAd();
		}
	}

	/**
	 * Follows the same create-once pattern as loadAdMobAd, for the second unit and
	 * AdMob2AdListener.
	 */
	private void loadAdMob2Ad() {
		if (adMobInterstitial2 != null) {
			AdRequest adRequest = new AdRequest.Builder()
					.build();
			adMobInterstitial2.loadAd(adRequest);
		} else {
			adMobInterstitial2 = new com.google.android.gms.ads.InterstitialAd(context);
			String key = OrmDBHelper.getHelper().getAdStrategyBeanDao().getInteractionTag(7, 4, 9);
			LogHelper.logMessage("++++++++AX2", key, null);
			if (!StringUtil.isEmpty(key)) {
				adMobInterstitial2.setAdUnitId(key);
			} else {
				adMobInterstitial2.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
			}

			adMobInterstitial2.setAdListener(new AdMob2AdListener(this));
			AdRequest adRequest = new AdRequest.Builder().build();
			adMobInterstitial2.loadAd(adRequest);
		}
	}

	/**
	 * Releases only the two Facebook interstitials and nulls them, so a later load through this
	 * manager creates them anew. The AdMob objects are left as they are.
	 */
	public void destroy() {
		if (fbInterstitial != null) {
			fbInterstitial.destroy();
			fbInterstitial = null;
		}
		if (fbInterstitial2 != null) {
			fbInterstitial2.destroy();
			fbInterstitial2 = null;
		}
	}

	public void setCallback(AdCallback callback) {
		this.callback = callback;
	}

	/**
	 * Lets a caller check before calling show(), which does nothing when none of the four flags is
	 * set.
	 */
	public boolean isAnyLoaded() {
		return fbLoaded || adMobLoaded || fbLoaded2 || adMobLoaded2;
	}

	/**
	 * Shows at most one ad, trying the slots in a fixed order: first Facebook, first AdMob, second
	 * Facebook, second AdMob. This order ignores the adSources priority. The first slot whose flag
	 * is set and whose object exists is shown, and the show time is stored in
	 * service_int_loaded_time. The listeners zero that value again on their next successful load.
	 */
	public void show() {
		long nowTime = System.currentTimeMillis();
			LogHelper.log("showInterstitialAd---InterFBOK=" + fbLoaded + ";;;;;"
					+ "InterAdMobOK=" + adMobLoaded);
			if (fbLoaded && null != fbInterstitial) {
				fbInterstitial.show();
				AppUtils.putPreferenceValue(context, "config",
						"service_int_loaded_time", nowTime);

				return;
			}
			if (adMobLoaded && null != adMobInterstitial) {
				adMobInterstitial.show();
				AppUtils.putPreferenceValue(context, "config",
						"service_int_loaded_time", nowTime);
				return;
			}

			if (fbLoaded2 && null != fbInterstitial2) {
				fbInterstitial2.show();
				AppUtils.putPreferenceValue(context, "config",
						"service_int_loaded_time", nowTime);

				return;
			}
			if (adMobLoaded2 && null != adMobInterstitial2) {
				adMobInterstitial2.show();
				AppUtils.putPreferenceValue(context, "config",
						"service_int_loaded_time", nowTime);

				return;
			}
	}
}

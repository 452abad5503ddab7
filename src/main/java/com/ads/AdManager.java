/*
 * Coordinates one slot's ads: it holds each network's ad by source name, tracks which index of
 * AdLoader's source list is being tried and whether a load is pending, and receives each ad's
 * ready signal. Ads report failures through retry, which either moves to the next source or clears
 * the pending flag. A shown ad triggers onAdReady, which can hide the rest and then notifies the
 * AdLoadCallback.
 */
package com.ads;

import java.util.HashMap;
import java.util.Map;

public final class AdManager implements AdReadyListener {
	private boolean hideOthersOnLoad = false;
	private Map<String, AbstractAd> ads;
	/**
	 * True from the start of an ad's load until it loads or the fallback chain gives up; each
	 * network's load sets it and its listener clears it.
	 */
	private boolean loaded;
	private boolean autoRetry = false;
	private int currentIndex;
	private AdLoadCallback callback;

	public AdManager() {
	}

	public AdManager(boolean hideOthersOnLoad) {
		this.hideOthersOnLoad = hideOthersOnLoad;
	}

	/**
	 * Does nothing when no ad has been added.
	 */
	private void forEachAd(KeyValueAction<String, AbstractAd> call) {
		if (ads == null || ads.values().size() == 0) {
			return;
		}
		for (Map.Entry<String, AbstractAd> entry : ads.entrySet()) {
			call.accept(entry.getKey(), entry.getValue());
		}
	}

	public Map<String, AbstractAd> getAds() {
		return ads;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	@Override
	public void onAdReady(final AbstractAd loadedAd) {
		if (hideOthersOnLoad && ads != null) {
			forEachAd(new OtherAdsHider(this, loadedAd));
		}

		if (callback != null) {
			callback.onLoadFinished();
		}
	}

	/**
	 * @param callback
	 *            the callback to set
	 */
	public void setCallback(AdLoadCallback callback) {
		this.callback = callback;
	}

	public void addAd(String key, AbstractAd ad) {
		if (ads == null) {
			synchronized (AdManager.class) {
				ads = new HashMap<String, AbstractAd>();
			}
		}

		// Registers this manager as the ad's listener so its show reaches onAdReady. A repeated
		// key replaces the earlier ad, which destroyAll then no longer reaches.
		ad.setListener(this);
		ads.put(key, ad);
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public void setAutoRetry(boolean autoRetr) {
		this.autoRetry = autoRetr;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	/**
	 * With autoRetry on, a failure at index 1 dispatches index 2. Past the last source, dispatchAd
	 * resets the index to 0 and clears the pending flag.
	 */
	public void retry() {
		if (autoRetry) {
			setCurrentIndex(getCurrentIndex() + 1);
			AdLoader.dispatchAd(getCurrentIndex(), this);
		} else {
			setLoaded(false);
		}
	}

	public void destroyAll() {
		forEachAd(new AdDestroyer(this));
	}

}

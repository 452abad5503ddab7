/*
 * Action used by onAdReady when hiding is enabled: it hides every ad in the map except the one
 * that just became ready, compared with equals.
 */
package com.ads;

class OtherAdsHider implements KeyValueAction<String, AbstractAd> {
	final AdManager manager;
	private final AbstractAd loadedAd;

	OtherAdsHider(AdManager manager, AbstractAd loadedAd) {
		this.manager = manager;
		this.loadedAd = loadedAd;
	}

	@Override
	public void accept(String key, AbstractAd value) {
		if (!value.equals(loadedAd)) {
			value.hide();
		}
	}

}

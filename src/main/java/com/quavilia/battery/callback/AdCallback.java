package com.quavilia.battery.callback;

/**
 * Told by InterstitialAdManager's listeners when its interstitial is put on screen and when the
 * user dismisses it.
 */
public interface AdCallback {
	void onAdDisplayed();

	void onAdDismissed();
}

/*
 * Told when an ad has been shown; AdManager implements it and AbstractAd holds it.
 */
package com.ads;

public interface AdReadyListener {
	public void onAdReady(final AbstractAd ad);
}

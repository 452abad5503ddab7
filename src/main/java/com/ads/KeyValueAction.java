/*
 * Action applied to each key and value by AdManager.forEachAd, as AdDestroyer and OtherAdsHider
 * do.
 */
package com.ads;

interface KeyValueAction<K, V> {
	public void accept(K key, V value);
}

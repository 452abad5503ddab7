package com.quavilia.battery.ads;

import com.galnora.adloaders.AdInfo;

/**
 * Result of AdLoader.loadAd, told on the loader's own thread.
 */
public interface AdLoadListener {
    void onAdLoaded(AdInfo ad);

    void onError(String message);
}

package com.quavilia.battery.ads;

import android.content.Context;

/**
 * Loads one native ad for a placement from the AppLovin ad server (through
 * com.galnora.adloaders.AppLovinAd). Not com.ads.AdLoader, the charging screen's waterfall.
 */
public class AdLoader {
    private final Context context;

    public AdLoader(Context context) {
        this.context = context;
    }

    /**
     * Starts the download on a worker thread; the listener hears the ad or the error on that
     * thread. A tag the ad-strategy table holds for AppLovin (source 4, type 3, position 0) is
     * asked for instead of {@code placement}.
     */
    public void loadAd(String placement, AdLoadListener listener) {
        NativeAdRequest request = new NativeAdRequest(context, placement);
        request.setListener(0, new NativeAdResultCallback(request, listener));
    }
}

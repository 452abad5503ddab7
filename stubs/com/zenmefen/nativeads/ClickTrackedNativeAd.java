// Stand-in for the ZenmeFen native-ad SDK's ClickTrackedNativeAd (MoPub's static native ad with
// click tracking): a plain ad made from the response (the ad unit id as title, a short text and a
// call-to-action word; image urls made from the request, nothing fetched).
package com.zenmefen.nativeads;

import android.content.Context;

import com.zenmefen.network.AdResponse;

import java.util.Arrays;

class ClickTrackedNativeAd extends BaseNativeAd {
    final Context context;
    final CustomEventNative.CustomEventNativeListener listener;
    /** The timeout of a click being tracked; no click url is followed here, so none is set. */
    Runnable trackingRunnable;
    private final String adUnitId;
    private String clickDestinationUrl;

    ClickTrackedNativeAd(Context context, CustomEventNative.CustomEventNativeListener listener,
            AdResponse response) {
        this.context = context;
        this.listener = listener;
        this.adUnitId = response.getAdUnitId();
        this.clickDestinationUrl = response.getRequestUrl();
    }

    /** Caches the images first; the listener hears of the ad once they are cached. */
    void loadAd() {
        NativeImageHelper.preCacheImages(context, Arrays.asList(
                "zenmefen://" + adUnitId + "/main", "zenmefen://" + adUnitId + "/icon"),
                new ImageCacheListener(this));
    }

    String getTitle() {
        return adUnitId;
    }

    String getText() {
        return "Sponsored";
    }

    String getCallToAction() {
        return "Open";
    }

    String getClickDestinationUrl() {
        return clickDestinationUrl;
    }

    void setClickDestinationUrl(String url) {
        clickDestinationUrl = url;
    }

    String getmTracking_id() {
        return adUnitId;
    }
}

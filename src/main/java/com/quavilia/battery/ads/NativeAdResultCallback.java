package com.quavilia.battery.ads;

import com.galnora.adloaders.AdCallback;

/**
 * Hands the load result of a NativeAdRequest to an AdLoadListener; display events are not needed.
 */
class NativeAdResultCallback implements AdCallback {
    private final NativeAdRequest request;
    private final AdLoadListener listener;

    NativeAdResultCallback(NativeAdRequest request, AdLoadListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onFailed(String msg) {
        listener.onError(msg);
    }

    @Override
    public void onLoaded() {
        listener.onAdLoaded(request.getItems().get(0));
    }

    @Override
    public void onLeftApplication() {
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onClosed() {
    }
}

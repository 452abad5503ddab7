// Stand-in for Google Mobile Ads' AdListener (play-services-ads, before 20.0): every event is a
// no-op the app's listeners override.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}

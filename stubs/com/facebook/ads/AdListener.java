// Stand-in for Facebook Audience Network's AdListener (audience-network-sdk 4.x).
package com.facebook.ads;

/** Results of an ad's load, its clicks and impressions. */
public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    /** Called once when the ad's registered view is first shown; later SDKs made it required. */
    default void onLoggingImpression(Ad ad) {
    }
}

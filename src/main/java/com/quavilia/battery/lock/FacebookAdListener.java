/*
 * Handles Audience Network native ad callbacks on the unlock screen. Every callback logs an
 * analytics event with the country and the type "lockon". A load stores the returned Ad on the
 * activity and shows it, and an error moves on to the next ad source. The listener keeps two
 * activity references: click, load and logging use the first, and the error fallback uses the
 * second.
 */
package com.quavilia.battery.lock;

import com.analytics.agent.Analytics;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.quavilia.battery.helper.AppUtils;

import java.util.HashMap;

final class FacebookAdListener implements AdListener {
    final UnLockCleanActivity activity;
    final UnLockCleanActivity unLockCleanActivity;

    FacebookAdListener(UnLockCleanActivity unLockCleanActivity, UnLockCleanActivity unLockCleanActivity2) {
        this.activity = unLockCleanActivity;
        this.unLockCleanActivity = unLockCleanActivity2;
    }

    public void onAdClicked(Ad ad) {
        HashMap<String, String> eventValue = new HashMap<String, String>();
        eventValue.put("country", activity.countryProvider.getCountry());
        eventValue.put("type", "lockon");
        Analytics.logEvent(activity, "unlock_fb_native_click_count", eventValue);
    }

    public void onAdLoaded(Ad ad) {
        activity.adLoading = false;
        HashMap<String, String> eventValue = new HashMap<String, String>();
        eventValue.put("country", activity.countryProvider.getCountry());
        eventValue.put("type", "lockon");
        Analytics.logEvent(activity, "unlock_fb_native_show_count", eventValue);
        // The ad is stored first, so it is already on the activity when showFacebookAd runs.
        activity.facebookAd = ad;
        activity.showFacebookAd();
        AppUtils.incrementAdShowCount("facebook");
    }

    public void onError(Ad ad, AdError adError) {
        HashMap<String, String> eventValue = new HashMap<String, String>();
        eventValue.put("adError", "" + adError.getErrorCode());
        eventValue.put("country", activity.countryProvider.getCountry());
        eventValue.put("type", "lockon");
        Analytics.logEvent(activity, "unlock_fb_native_error_count", eventValue);
        // The index is advanced only while the second activity is alive. Any exception from
        // loading the next source is swallowed, so the callback never throws.
        try {
            if (!unLockCleanActivity.isFinishing()) {
                unLockCleanActivity.adIndex = unLockCleanActivity.adIndex + 1;
                unLockCleanActivity.loadAdSource(unLockCleanActivity.adIndex);
            }
        } catch (Exception e) {
        }
    }
}

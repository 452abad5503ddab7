/*
 * Reacts to AdMob native ad events on the unlock screen. Each event is logged to analytics with
 * the country and the type "lockon". A load failure moves the activity's adIndex on and asks it to
 * load the next source. A successful load clears adLoading, shows the ad and raises the "admob"
 * show counter.
 */
package com.quavilia.battery.lock;

import com.analytics.agent.Analytics;
import com.google.android.gms.ads.AdListener;
import com.quavilia.battery.helper.AppUtils;

import java.util.HashMap;

final class AdmobAdListener extends AdListener {
    final UnLockCleanActivity activity;

    AdmobAdListener(UnLockCleanActivity unLockCleanActivity) {
        this.activity = unLockCleanActivity;
    }

    public void onAdClosed() {
    }

    /**
     * The error code becomes text so it fits the string map. The fallback runs only while the
     * activity is alive, and any exception from loading the next source is swallowed so the
     * callback never throws.
     */
    public void onAdFailedToLoad(int errorCode) {
        HashMap<String, String> eventValue = new HashMap<String, String>();
        eventValue.put("adError", "" + errorCode);
        eventValue.put("country", activity.countryProvider.getCountry());
        eventValue.put("type", "lockon");
        Analytics.logEvent(activity, "unlock_admob_native_error_count", eventValue);
        try {
            if (!activity.isFinishing()) {
                activity.adIndex = activity.adIndex + 1;
                activity.loadAdSource(activity.adIndex);
            }
        } catch (Exception e) {
        }
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
        activity.adLoading = false;
        HashMap<String, String> eventValue = new HashMap<String, String>();
        eventValue.put("country", activity.countryProvider.getCountry());
        eventValue.put("type", "lockon");
        Analytics.logEvent(activity, "unlock_admob_native_show_count", eventValue);
        activity.showAdmobAd();
        AppUtils.incrementAdShowCount("admob");
    }

    public void onAdOpened() {
        HashMap<String, String> eventValue = new HashMap<String, String>();
        eventValue.put("country", activity.countryProvider.getCountry());
        eventValue.put("type", "lockon");
        Analytics.logEvent(activity, "unlock_admob_native_click_count", eventValue);
    }
}

/*
 * Handles Mobvista native ad callbacks on the unlock screen, logging click, error and show events
 * with the country and the type "lockon". A load error advances the activity's adIndex and loads
 * the next source. A successful load keeps the first campaign and shows it, and every load then
 * triggers a fresh preload.
 */
package com.quavilia.battery.lock;

import com.analytics.agent.Analytics;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MvNativeHandler;

import java.util.HashMap;
import java.util.List;

final class MobvistaAdListener implements MvNativeHandler.NativeAdListener {
    final UnLockCleanActivity activity;

    MobvistaAdListener(UnLockCleanActivity unLockCleanActivity) {
        this.activity = unLockCleanActivity;
    }

    public void onAdClick(Campaign campaign) {
        HashMap<String, String> eventValue = new HashMap();
        eventValue.put("country", activity.countryProvider.getCountry());
        eventValue.put("type", "lockon");
        Analytics.logEvent(activity, "unlock_mobvista_native_click_count", eventValue);
    }

    public void onAdFramesLoaded(List<Frame> list) {
    }

    /**
     * The empty-string prefix turns a null message into the text "null" rather than failing, and
     * the fallback is skipped once the activity is finishing.
     */
    public void onAdLoadError(String message) {
        HashMap<String, String> eventValue = new HashMap();
        eventValue.put("adError", "" + message);
        eventValue.put("country", activity.countryProvider.getCountry());
        eventValue.put("type", "lockon");
        Analytics.logEvent(activity, "unlock_mobvista_native_error_count", eventValue);
        try {
            if (!activity.isFinishing()) {
                activity.adIndex = activity.adIndex + 1;
                activity.loadAdSource(activity.adIndex);
            }
        } catch (Exception e) {
        }
    }

    /**
     * adLoading is cleared even when the list is empty or null. In that case nothing is shown and
     * no show event is logged. Only index 0 is used, so with three campaigns only the first is
     * displayed.
     */
    public void onAdLoaded(List<Campaign> list, int i) {
        activity.adLoading = false;
        if (list != null && list.size() > 0) {
            activity.mobvistaCampaign = (Campaign) list.get(0);
            HashMap<String, String> eventValue = new HashMap();
            eventValue.put("country", activity.countryProvider.getCountry());
            eventValue.put("type", "lockon");
            Analytics.logEvent(activity, "unlock_mobvista_native_show_count", eventValue);
            activity.showMobvistaAd();
        }
        // Runs after every load, whether or not a campaign was shown.
        activity.preloadMobvistaAds();
    }
}

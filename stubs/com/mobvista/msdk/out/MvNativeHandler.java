// Stand-in for MobVista's MvNativeHandler (MobVista SDK); its ad server can't be reached here.
// A load answers on the main thread with "ad_num" campaigns made from the unit id; a tap on a
// registered view reaches the ad listener.
package com.mobvista.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MvNativeHandler {

    public interface NativeAdListener {
        void onAdLoaded(List<Campaign> campaigns, int template);

        void onAdLoadError(String message);

        void onAdClick(Campaign campaign);

        void onAdFramesLoaded(List<Frame> frames);
    }

    public interface NativeTrackingListener {
        boolean onInterceptDefaultLoadingDialog();

        void onShowLoading(Campaign campaign);

        void onDismissLoading(Campaign campaign);

        void onStartRedirection(Campaign campaign, String url);

        void onFinishRedirection(Campaign campaign, String url);

        void onRedirectionFailed(Campaign campaign, String url);

        void onDownloadStart(Campaign campaign);

        void onDownloadProgress(int progress);

        void onDownloadFinish(Campaign campaign);
    }

    private final Map<String, Object> properties;
    private NativeAdListener adListener;
    private NativeTrackingListener trackingListener;

    /** Properties of a native load for the unit: "unit_id", to which "ad_num" may be added. */
    public static Map<String, Object> getNativeProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public MvNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void setTrackingListener(NativeTrackingListener trackingListener) {
        this.trackingListener = trackingListener;
    }

    /** Answers on the main thread: "ad_num" campaigns (1 if unset), or an error without unit id. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            String unitId = (String) properties.get("unit_id");
            if (TextUtils.isEmpty(unitId)) {
                adListener.onAdLoadError("unit id is empty");
                return;
            }
            Object adNum = properties.get("ad_num");
            int count = adNum instanceof Number ? ((Number) adNum).intValue() : 1;
            List<Campaign> campaigns = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                campaigns.add(new Campaign(unitId));
            }
            adListener.onAdLoaded(campaigns, 0);
        });
    }

    /** Drops the listeners, so a load still under way reports to no one. */
    public void release() {
        adListener = null;
        trackingListener = null;
    }

    /** A tap on the view or any of the click views reports a click on the campaign. */
    public void registerView(View view, List<View> clickViews, Campaign campaign) {
        View.OnClickListener click = v -> {
            if (adListener != null) {
                adListener.onAdClick(campaign);
            }
        };
        view.setOnClickListener(click);
        for (View clickView : clickViews) {
            clickView.setOnClickListener(click);
        }
    }
}

// Stand-in for Google Mobile Ads' InterstitialAd (play-services-ads before 20.0); the network
// can't be reached here. A load answers on the main thread from the request; show() puts the ad
// unit id on a full-screen dialog over an Activity (tap = left application, dismiss = closed).
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread: loaded, or an invalid request when no ad unit id is set. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            } else {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    /**
     * Shows a loaded ad once. Without an Activity there is no window to show it in, so it is
     * reported opened and closed at once.
     */
    public void show() {
        if (!loaded || listener == null) {
            return;
        }
        loaded = false;
        final AdListener shown = listener;
        if (context instanceof Activity) {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setText(adUnitId);
            text.setOnClickListener(v -> shown.onAdLeftApplication());
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(text);
            dialog.setOnDismissListener(d -> shown.onAdClosed());
            dialog.show();
            shown.onAdOpened();
        } else {
            shown.onAdOpened();
            shown.onAdClosed();
        }
    }
}

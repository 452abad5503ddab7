// Stand-in for Facebook Audience Network's InterstitialAd (audience-network-sdk 4.x); the network
// can't be reached here. A load answers on the main thread from the request; show() puts the
// placement id on a full-screen dialog over an Activity (tap = click, dismiss = dismissed).
package com.facebook.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private Dialog dialog;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread: loaded, or "no fill" when the placement id is empty. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    /**
     * Shows a loaded ad once. Without an Activity there is no window to show it in, so it is
     * reported displayed and dismissed at once.
     */
    public boolean show() {
        if (!loaded || listener == null) {
            return false;
        }
        loaded = false;
        final InterstitialAdListener shown = listener;
        if (context instanceof Activity) {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setText(placementId);
            text.setOnClickListener(v -> shown.onAdClicked(this));
            dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(text);
            dialog.setOnDismissListener(d -> shown.onInterstitialDismissed(this));
            dialog.show();
            shown.onInterstitialDisplayed(this);
        } else {
            shown.onInterstitialDisplayed(this);
            shown.onInterstitialDismissed(this);
        }
        return true;
    }

    public void destroy() {
        listener = null;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }
}

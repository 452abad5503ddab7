// Stand-in for Google Mobile Ads' NativeExpressAdView (play-services-ads before 11.x); the network
// can't be reached here. A load answers on the main thread from the request: the view shows the
// ad unit id at the ad size, and a tap is reported as opened, left application and closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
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
                return;
            }
            removeAllViews();
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(adUnitId);
            title.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdOpened();
                    listener.onAdLeftApplication();
                    listener.onAdClosed();
                }
            });
            addView(title, new LayoutParams(dp(adSize == null ? -1 : adSize.getWidth()),
                    dp(adSize == null ? -2 : adSize.getHeight()), Gravity.CENTER));
            listener.onAdLoaded();
        });
    }

    private int dp(int value) {
        return value < 0 ? value : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                value, getResources().getDisplayMetrics());
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}

// Stand-in for the ZenmeFen native-ad SDK's NativeAd (MoPub's NativeAd): a loaded ad with its
// renderer. Its prepared view reports a tap as a click, and its first showing on screen (attached
// to a window) as the impression, to the event listener.
package com.zenmefen.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeAd {

    public interface ZenmeFenNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }

    private final BaseNativeAd mBaseNativeAd;
    private final ZenmeFenAdRenderer mRenderer;
    private ZenmeFenNativeEventListener mListener;
    private boolean mImpressed;
    private boolean mDestroyed;

    public NativeAd(Context context, String impressionTrackingUrl, String clickTrackingUrl,
            String adUnitId, BaseNativeAd baseNativeAd, ZenmeFenAdRenderer renderer) {
        mBaseNativeAd = baseNativeAd;
        mRenderer = renderer;
    }

    public void setZenmeFenNativeEventListener(ZenmeFenNativeEventListener listener) {
        mListener = listener;
    }

    View createAdView(Context context, ViewGroup parent) {
        return mRenderer.createAdView(context, parent);
    }

    void renderAdView(View view) {
        mRenderer.renderAdView(view, mBaseNativeAd);
    }

    /** Makes the view and the views in it report taps, and watches for the first showing. */
    void prepare(View view) {
        if (mDestroyed) {
            return;
        }
        setClickListener(view);
        if (view.isAttachedToWindow()) {
            recordImpression(view);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    recordImpression(v);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void setClickListener(View view) {
        view.setOnClickListener(v -> {
            if (mListener != null && !mDestroyed) {
                mListener.onClick(v);
            }
        });
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setClickListener(group.getChildAt(i));
            }
        }
    }

    private void recordImpression(View view) {
        if (mImpressed || mDestroyed) {
            return;
        }
        mImpressed = true;
        if (mListener != null) {
            mListener.onImpression(view);
        }
    }

    public void destroy() {
        if (mDestroyed) {
            return;
        }
        mDestroyed = true;
        mBaseNativeAd.destroy();
        mListener = null;
    }
}

/*
 * Shows an Admob NativeExpressAdView as a list row: bindView inflates news_ad_admob_layout and
 * keeps its frame, then setData moves the given ad view into that frame, so bindView must run
 * first.
 */
package com.quavilia.battery.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.NativeExpressAdView;
import com.quavilia.battery.R;

class BaseNewsAdapter$AdmobHolder implements BaseNewsAdapter$Holder {

    FrameLayout adLayout;
    final BaseNewsAdapter adapter;

    BaseNewsAdapter$AdmobHolder(BaseNewsAdapter adapter) {
        this.adapter = adapter;
    }

    public View bindView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(adapter.mContext).inflate(R.layout.news_ad_admob_layout, viewGroup, false);

        adLayout = (FrameLayout) view.findViewById(R.id.news_ad_admob_frame);
        return view;
    }


    public void setData(Object data) {
        // mAds holds one adView object that is handed to each new holder for its row, so it must
        // leave its old frame first; Android throws IllegalStateException when adding a view that
        // already has a parent.
        NativeExpressAdView adView = (NativeExpressAdView) data;
        FrameLayout parentView = (FrameLayout) adView.getParent();
        if (parentView != null) {
            parentView.removeView(adView);
        }
        adLayout.addView(adView);

        if (adLayout != null) {
            adLayout.setVisibility(View.VISIBLE);
        }
    }

}

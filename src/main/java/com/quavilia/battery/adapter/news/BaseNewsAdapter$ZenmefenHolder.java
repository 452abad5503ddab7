/*
 * Puts a Zenmefen native ad into a list row: bindView inflates news_ad_zenmefen_layout and keeps
 * its frame, and setData has an AdapterHelper build the ad view, then adds that view to the frame.
 * bindView must run first because setData writes into adLayout.
 */
package com.quavilia.battery.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenmefen.nativeads.AdapterHelper;
import com.zenmefen.nativeads.NativeAd;
import com.quavilia.battery.R;

/**
 * Renders a Zenmefen NativeAd using the adapter's shared viewBinder.
 */
class BaseNewsAdapter$ZenmefenHolder implements BaseNewsAdapter$Holder {
    FrameLayout adLayout;
    final BaseNewsAdapter adapter;

    BaseNewsAdapter$ZenmefenHolder(BaseNewsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View bindView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(this.adapter.mContext).inflate(R.layout.news_ad_zenmefen_layout, viewGroup, false);
        adLayout = (FrameLayout) view.findViewById(R.id.news_ad_zenmefen_frame);

        return view;
    }

    @Override
    public void setData(Object data) {
        NativeAd nativeAd = (NativeAd) data;

        AdapterHelper adHelper = new AdapterHelper(adapter.mContext, 0, 3);
        View adView = adHelper.getAdView(null, adLayout, nativeAd, this.adapter.viewBinder);

        // The rendered ad fills adLayout in both directions.
        adLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }
}

/*
 * Builds the full-screen interstitial view. createView inflates the frame layout, adds it to the
 * container so it fills it, and nests the content layout inside. bind fills the text, loads both
 * images outside Picasso's memory cache, and wires the call-to-action button. Unlike the native
 * holder, only the button is clickable, and bind returns the root view.
 */
package com.galnora.adloaders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.quavilia.battery.R;

public class InterstitialViewHolder implements AdViewHolder {
    final InterstitialAd2 ad;
    View rootView;
    private ImageView mainImage;
    private ImageView iconImage;
    private TextView headlineText;
    private TextView bodyText;
    private Button ctaButton;

    public InterstitialViewHolder(InterstitialAd2 ad) {
        this.ad = ad;
    }

    @Override
    public View createView(ViewGroup adContainer) {
        // Inflated without a parent, so layout params are set explicitly below.
        rootView = LayoutInflater.from(ad.context).inflate(R.layout.layout_interstitial, null);
        // Added here, then removed and added again when BaseAd.showAt clears the container.
        adContainer.addView(rootView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // Replaces the params given to addView with LinearLayout ones, which also match the parent
        // in both directions.
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        FrameLayout feedView = (FrameLayout) rootView.findViewById(R.id.preview_feedView);
        View contentView = LayoutInflater.from(ad.context).inflate(R.layout.layout_applovin_interstitial, feedView, true);
        mainImage = (ImageView) contentView.findViewById(R.id.mainPicView);
        iconImage = (ImageView) contentView.findViewById(R.id.icon);
        headlineText = (TextView) contentView.findViewById(R.id.headlineText);
        bodyText = (TextView) contentView.findViewById(R.id.bodyText);
        ctaButton = (Button) contentView.findViewById(R.id.callToActionButton);
        return rootView;
    }

    /**
     * Takes Object because the holder is raw; an item that is not an AdInfo throws
     * ClassCastException.
     */
    @Override
    public View bind(Object item2) {
        AdInfo item = (AdInfo) item2;
        headlineText.setText(item.headline);
        bodyText.setText(item.body);
        ctaButton.setText(item.callToAction);
        // NO_CACHE and NO_STORE make Picasso neither read nor keep these images in its memory
        // cache.
        Picasso.with(ad.context).load(item.imageUrl).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(mainImage);
        Picasso.with(ad.context).load(item.iconUrl).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(iconImage);

        ctaButton.setOnClickListener(new InterstitialClickListener(this, item));

        return rootView;
    }
}

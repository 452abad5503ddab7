/*
 * Inflates the native ad layout inside a feed frame and fills it from an AdInfo. Images load by
 * URL through Picasso, text fields are set directly, and a click listener goes on the whole
 * content. createView must run before bind, because bind writes to the views that createView looks
 * up.
 */
package com.galnora.adloaders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.quavilia.battery.R;

class AppLovinViewHolder implements AdViewHolder<AdInfo> {
    /**
     * The owning loader, whose context inflates the views and whose listener2 the click listener
     * calls.
     */
    final AppLovinAd ad;
    View rootView;
    ImageView mainImage;
    ImageView iconImage;
    TextView headlineText;
    TextView bodyText;
    TextView ctaButton;
    View contentView;

    AppLovinViewHolder(AppLovinAd ad) {
        this.ad = ad;
    }

    /**
     * Picasso fetches the image asynchronously and sets it into the view once it arrives.
     */
    private void loadImage(ImageView imageView, String url) {
        Picasso.with(ad.context)
                .load(url)
                .into(imageView);
    }

    @Override
    public View createView(ViewGroup adContainer) {
        // Inflated with attachToRoot false, so the caller adds rootView itself; showAt clears the
        // container and adds it.
        rootView = LayoutInflater.from(ad.context).inflate(R.layout.preview_feed, adContainer, false);
        FrameLayout feedView = (FrameLayout) rootView.findViewById(R.id.preview_feedView);

        // With attachToRoot true, inflate returns feedView itself, so the lookups below search the
        // whole frame.
        contentView = LayoutInflater.from(ad.context).inflate(R.layout.layout_ad_app_lovin, feedView, true);
        mainImage = (ImageView) contentView.findViewById(R.id.mainPicView);
        iconImage = (ImageView) contentView.findViewById(R.id.icon);
        headlineText = (TextView) contentView.findViewById(R.id.headlineText);
        bodyText = (TextView) contentView.findViewById(R.id.bodyText);
        ctaButton = (Button) contentView.findViewById(R.id.callToActionButton);

        return rootView;
    }

    /**
     * Sends the impression request on its own thread while binding and makes the whole content
     * clickable. Returns null; showAt ignores the result.
     */
    @Override
    public View bind(AdInfo info) {
        loadImage(mainImage, info.imageUrl);
        loadImage(iconImage, info.iconUrl);

        headlineText.setText(info.headline);
        bodyText.setText(info.body);
        ctaButton.setText(info.callToAction);

        //post impression, off the UI thread
        new Thread(new ImpressionTask(info.impressionUrl)).start();

        //bind click listener
        contentView.setOnClickListener(new AppLovinClickListener(this, info));
        return null;
    }
}

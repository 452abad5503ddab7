/*
 * Fills a list row from an AdInfo. bindView inflates the outer news_ad_layout, attaches the inner
 * ad layout to its frame and looks up the image, text and button views; setData then loads both
 * images, sets the texts and installs a click handler on the ad layout. bindView must run before
 * setData, whose work rests on the fields it sets. A tap records an analytics event tagged with
 * the country and then opens the ad's click URL in a browser.
 */
package com.quavilia.battery.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.analytics.agent.Analytics;
import com.squareup.picasso.Picasso;
import com.galnora.adloaders.AdInfo;
import com.quavilia.battery.R;
import com.quavilia.battery.helper.AppUtils;

import java.util.HashMap;

/**
 * Renders an AppLovin-style AdInfo ad. news_ad_applovin_layout is inflated separately and added into the FrameLayout of
 * news_ad_layout.
 */
class BaseNewsAdapter$AppLovinAdHolder implements BaseNewsAdapter$Holder {

    TextView title;
    TextView subTitle;
    ImageView bigImg;
    ImageView thumbImg;
    TextView actionButton;
    View view;
    View adLayout;
    final BaseNewsAdapter adapter;

    BaseNewsAdapter$AppLovinAdHolder(BaseNewsAdapter adapter) {
        this.adapter = adapter;
    }

    private void setImageViewWithUrl(ImageView imageView, String url) {
        // Uses Picasso's shared instance with no placeholder, not the adapter's own mPicasso that
        // the news holders use through setImage.
        Picasso.with(this.adapter.mContext).load(url).into(imageView);
    }

    public View bindView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.news_ad_layout, viewGroup, false);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.news_ad_frame);
        // Inflated with a null parent, so the root's layout attributes are not turned into layout
        // params; the addView on the next line attaches it to the frame.
        adLayout = LayoutInflater.from(context).inflate(R.layout.news_ad_applovin_layout, null);
        frameLayout.addView(adLayout);
        this.bigImg = (ImageView) adLayout.findViewById(R.id.ad_media);
        this.thumbImg = (ImageView) adLayout.findViewById(R.id.ad_icon);
        this.title = (TextView) adLayout.findViewById(R.id.ad_title);
        this.subTitle = (TextView) adLayout.findViewById(R.id.ad_content);
        this.actionButton = (Button) adLayout.findViewById(R.id.ad_cta);
        return view;
    }

    public void setData(Object data) {
        final AdInfo adInfo = (AdInfo) data;
        setImageViewWithUrl(bigImg, adInfo.imageUrl);
        setImageViewWithUrl(thumbImg, adInfo.iconUrl);
        title.setText(adInfo.headline);
        subTitle.setText(adInfo.body);
        actionButton.setText(adInfo.callToAction);
        // The listener sits on the whole ad layout, so a tap anywhere in the ad counts as a click,
        // not just on the call-to-action button.
        adLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("country", adapter.countryConfig.getCountryOrDefault());
                Analytics.onEvent(adapter.mContext, "finish_applovin_native_click_count", hashMap);
                // Any exception or error from opening the URL is caught and dropped; the click
                // event has already been logged by then.
                try {
                    AppUtils.openUrlInBrowser(adapter.mContext, null, adInfo.clickUrl);
                } catch (Exception e) {
                } catch (Throwable th) {
                }
            }
        });
    }

}

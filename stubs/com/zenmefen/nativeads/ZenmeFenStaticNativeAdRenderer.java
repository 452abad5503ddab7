// Stand-in for the ZenmeFen native-ad SDK's ZenmeFenStaticNativeAdRenderer (MoPub's
// MoPubStaticNativeAdRenderer): inflates the binder's layout and puts the ad's title, text and
// call to action in it. No image is fetched, so the image views keep what the layout gives them.
package com.zenmefen.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ZenmeFenStaticNativeAdRenderer implements ZenmeFenAdRenderer {
    private final ViewBinder viewBinder;

    public ZenmeFenStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }

    @Override
    public void renderAdView(View view, BaseNativeAd ad) {
        ClickTrackedNativeAd staticAd = (ClickTrackedNativeAd) ad;
        setText(view, viewBinder.titleId, staticAd.getTitle());
        setText(view, viewBinder.textId, staticAd.getText());
        setText(view, viewBinder.callToActionId, staticAd.getCallToAction());
    }

    private static void setText(View view, int id, String text) {
        View part = view.findViewById(id);
        if (part instanceof TextView) {
            ((TextView) part).setText(text);
        }
    }

    @Override
    public boolean supports(BaseNativeAd ad) {
        return ad instanceof ClickTrackedNativeAd;
    }
}

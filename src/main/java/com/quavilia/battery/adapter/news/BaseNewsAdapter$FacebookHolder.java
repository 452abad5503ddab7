/*
 * Fills a list row from an Audience Network NativeAd. bindView inflates news_ad_facebook_layout,
 * attaches the inner content layout to its frame and finds the ad's views; setData fills them,
 * sizes the media view to the screen and registers the layout for the ad's click handling. The
 * call-to-action button's tag marks the holder as bound: setData works only while that tag is null
 * and then stores the ad in it, so a second call on the same holder changes nothing. bindView must
 * run first.
 */
package com.quavilia.battery.adapter.news;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.quavilia.battery.R;
import com.quavilia.battery.helper.DensityUtil;

class BaseNewsAdapter$FacebookHolder implements BaseNewsAdapter$Holder {

    TextView nativeAdTitle;
    MediaView nativeAdMedia;
    ImageView nativeAdIcon;
    Button nativeAdCallToAction;
    TextView nativeAdBody;
    View adLayout;
    FrameLayout fbImages;
    AdChoicesView mFbAdChoicesView;
    final BaseNewsAdapter adapter;

    BaseNewsAdapter$FacebookHolder(BaseNewsAdapter adapter) {
        this.adapter = adapter;
    }

    public View bindView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.news_ad_facebook_layout, viewGroup, false);

        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.news_ad_facebook_frame);
        adLayout = LayoutInflater.from(context).inflate(R.layout.news_ad_content_layout, null);
        frameLayout.addView(adLayout);
        nativeAdIcon = (ImageView) adLayout.findViewById(R.id.native_ad_icon);
        nativeAdTitle = (TextView) adLayout.findViewById(R.id.native_ad_title);
        nativeAdBody = (TextView) adLayout.findViewById(R.id.native_ad_body);
        nativeAdMedia = (MediaView) adLayout.findViewById(R.id.native_ad_media);
        nativeAdCallToAction = (Button) adLayout.findViewById(R.id.native_ad_call_to_action);
        fbImages = (FrameLayout) adLayout.findViewById(R.id.fb_choices);
        Log.e(BaseNewsAdapter.TAG, "facebook init");
        return view;
    }

    public void setData(Object data) {
        NativeAd nativeAd = (NativeAd) data;
        if (nativeAdCallToAction.getTag() == null) {
            nativeAdCallToAction.setTag(nativeAd);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            nativeAdCallToAction.setVisibility(View.VISIBLE);
            nativeAdTitle.setText(nativeAd.getAdTitle());
            nativeAdBody.setText(nativeAd.getAdBody());
            // TextUtils.isEmpty is true for null or an empty string; GONE then frees the body's
            // space instead of leaving a blank line.
            if (TextUtils.isEmpty(nativeAd.getAdBody())) {
                nativeAdBody.setVisibility(View.GONE);
            } else {
                nativeAdBody.setVisibility(View.VISIBLE);
            }
            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
            NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();

            //根据ad大小来计算
            int h = adCoverImage.getHeight();
            int w = adCoverImage.getWidth();
            Display display = ((WindowManager) adapter.mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            int mWidth = displayMetrics.widthPixels - DensityUtil.dpToPx(adapter.mContext, 16);
            // Height keeps the cover's aspect ratio at the new width: on a 1080 px wide screen
            // where dpToPx(16) gives 48, mWidth is 1032, and a 1200 x 628 cover gives 1032 / 1200
            // * 628 = 540.08, cut to 540. A cover width of 0 makes the double division infinite,
            // and the int cast turns that into Integer.MAX_VALUE.
            int mHeight = (int) ((double) mWidth / w * h);
            // The height is capped at a third of the screen height; on a 1920 px tall screen the
            // cap is 640, so the 540 from the example is kept.
            nativeAdMedia.setLayoutParams(new FrameLayout.LayoutParams(mWidth, Math.min(mHeight, displayMetrics.heightPixels / 3)));

            nativeAdMedia.setNativeAd(nativeAd);
            // Built at most once per holder and pinned to the right edge of fb_choices at 24 by 24
            // dp.
            if (mFbAdChoicesView == null) {
                mFbAdChoicesView = new AdChoicesView(adapter.mContext, nativeAd, true);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtil.dpToPx(adapter.mContext, 24), DensityUtil.dpToPx(adapter.mContext, 24));
                layoutParams.gravity = Gravity.RIGHT;
                fbImages.addView(mFbAdChoicesView, layoutParams);
            }
            // Makes the whole content layout interactive for this ad; its clicks then reach the
            // AdListener that the adapter set when loading it.
            nativeAd.registerViewForInteraction(adLayout);
            Log.e(BaseNewsAdapter.TAG, "facebook bindView");
        }

    }

}

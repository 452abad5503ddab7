/*
 * Shows a Facebook native ad inside the activity's ad container. initLayout inflates the given
 * layout into that container, and load replaces any previous NativeAd and starts a request.
 * FacebookAdListener records which ad loaded and calls show, which renders it with renderAd,
 * installs a touch tracker and tells the listener. The view ids looked up in renderAd must exist
 * in the inflated layout.
 */
package com.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.quavilia.battery.R;
import com.quavilia.battery.helper.DensityUtil;
import com.quavilia.battery.helper.StringUtil;

public final class FacebookAd extends AbstractAd {
	private static final String TAG = FacebookAd.class.getSimpleName();
	private LinearLayout adContainer;
	private LinearLayout adLayout;
	private NativeAd nativeAd;

	private String placementId;
	/**
	 * Set by FacebookAdListener to the ad that finished loading. show renders only when it matches
	 * the current nativeAd, so a result for an ad already replaced by a newer load is not shown.
	 */
	Ad loadedAd;
	private AdChoicesView choicesView;

	public FacebookAd(Activity activity, int layoutId) {
		super(activity, layoutId);
	}

	@Override
	public void initLayout(int layoutId) {
		adContainer = (LinearLayout) activity.findViewById(R.id.ad_container);
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a non-null root, inflate attaches the layout to adContainer and returns the root.
		// adLayout is therefore the container itself, and renderAd searches the whole container.
		adLayout = (LinearLayout) inflater.inflate(layoutId, adContainer);
	}

	@Override
	public void load(final AdManager callback) {
		callback.setLoaded(true);

		String tag = resolveAdTag();

		AdLog.logDebug(TAG + adId.toString());

		// The previous ad is destroyed before it is replaced, so each wrapper keeps one live
		// NativeAd.
		if (nativeAd != null) {
			nativeAd.destroy();
		}

		// A non-empty stored tag wins over the placement id from setPlacementId.
		if (!StringUtil.isEmpty(tag)) {
			nativeAd = new NativeAd(activity, tag);
		} else {
			nativeAd = new NativeAd(activity, placementId);
		}

		nativeAd.setAdListener(new FacebookAdListener(this, callback));
		// ALL asks the SDK to cache the ad's media along with the ad itself.
		nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
	}

	/**
	 * Binds the ad's text, icon, cover and AdChoices into adView, then registers adView so taps on
	 * the whole view count as ad clicks.
	 */
	public void renderAd(NativeAd nativeAd, View adView) {
		// Setting a Listener for the touch events on the view
		nativeAd.setOnTouchListener(new FacebookTouchListener(this));
		ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.nativeAdIcon);
		TextView nativeAdTitle = (TextView) adView.findViewById(R.id.nativeAdTitle);
		TextView nativeAdBody = (TextView) adView.findViewById(R.id.nativeAdBody);
		MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.nativeAdMedia);
		Button nativeAdCallToAction = (Button) adView.findViewById(R.id.nativeAdCallToAction);
		FrameLayout frameLayout = (FrameLayout) adView.findViewById(R.id.ad_choices_container);

		nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

		nativeAdCallToAction.setVisibility(View.VISIBLE);

		nativeAdTitle.setText(nativeAd.getAdTitle());
		nativeAdBody.setText(nativeAd.getAdBody());
		if (TextUtils.isEmpty(nativeAd.getAdBody())) {
			nativeAdBody.setVisibility(View.GONE);
		} else {
			nativeAdBody.setVisibility(View.VISIBLE);
		}

		// Downloading and setting the ad icon.
		NativeAd.Image adIcon = nativeAd.getAdIcon();
		NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

		// Sizing the media view from the cover image.
		NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();
		int imgH = adCoverImage.getHeight();
		int imgW = adCoverImage.getWidth();
		int measuredWidth = 0;
		int measuredHeight = 0;

		// Computing the height based on original image aspect ratio
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		// Width is the screen width less 48dp, and height keeps the cover's aspect ratio. Example:
		// a 1080px-wide screen at density 3 gives 1080-144 = 936, and a 1200x628 cover gives
		// 936/1200*628 = 489.
		measuredWidth = outMetrics.widthPixels - DensityUtil.dpToPx(activity, 48);
		measuredHeight = (int) ((double) measuredWidth / imgW * imgH);

		// Capped at a third of the screen height (640 on a 1920px screen, so 489 stays); the width
		// is not reduced with it. A zero cover width makes the division infinite, which casts to
		// Integer.MAX_VALUE, so the cap applies.
		int mediaHeight = Math.min(measuredHeight, outMetrics.heightPixels / 3);

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(measuredWidth, mediaHeight);
		nativeAdMedia.setLayoutParams(lp);

		nativeAdMedia.setNativeAd(nativeAd);

		// Add the AdChoices icon
		if (choicesView != null) {
			// Removing the previous AdChoices view keeps repeated renders from stacking icons.
			frameLayout.removeView(choicesView);
		}
		choicesView = new AdChoicesView(activity, nativeAd, true);
		// A 24dp square placed at the right of its frame.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtil.dpToPx(activity, 24), DensityUtil.dpToPx(activity, 24));
		params.gravity = Gravity.RIGHT;
		frameLayout.addView(choicesView, params);

		// Register the whole ad view to listen for clicks.
		nativeAd.registerViewForInteraction(adView);
	}

	public void setPlacementId(String placementId) {
		this.placementId = placementId;
	}

	public void show() {
		// Requires that the listener reported this very ad as loaded; see loadedAd.
		if (nativeAd != null && nativeAd == loadedAd && adContainer != null) {
			adContainer.setVisibility(View.VISIBLE);
			// Clears the previous interaction binding before renderAd registers the layout again.
			nativeAd.unregisterView();
			renderAd(nativeAd, adLayout);
			// Replaces the touch listener renderAd has just set.
			nativeAd.setOnTouchListener(new FacebookTouchTracker(this));

			if (listener != null) {
				listener.onAdReady(this);
			}

		}
	}

	@Override
	public void hide() {
		adContainer.setVisibility(View.GONE);
	}

	@Override
	public void destroy() {
		if (nativeAd != null) {
			nativeAd.destroy();
		}
	}

}

/*
 * Shows an AdMob native express ad in the activity's banner container. initLayout builds the view
 * and sizes it from the screen width. load picks a unit id on first use, attaches the view and
 * requests an ad. AdMobAdListener then reports the outcome to the AdManager and calls show, which
 * reveals the container and notifies the manager.
 */
package com.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.quavilia.battery.R;
import com.quavilia.battery.helper.DensityUtil;
import com.quavilia.battery.helper.StringUtil;

public class AdMobAd extends AbstractAd {
	private static final String TAG = FacebookAd.class.getSimpleName();
	private NativeExpressAdView admobView;
	private LinearLayout adContainer;
	private String adUnitId;

	public AdMobAd(Activity activity, int layoutId) {
		super(activity, layoutId);
	}

	@Override
	public void initLayout(int layoutId) {
		adContainer = (LinearLayout) activity.findViewById(R.id.banner_container);
		admobView = new NativeExpressAdView(activity);

		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		int width = DensityUtil.pxToDp(activity.getApplicationContext(), outMetrics.widthPixels) - 20;
		// Sizes are in dp. Height follows width at 159/320 plus 30 and is taken from the unclamped
		// width; for example a 360dp screen gives width 340 and height 340*159/320+30 = 198, which
		// the clamp below raises to 250.
		int height = (DensityUtil.pxToDp(activity.getApplicationContext(), outMetrics.widthPixels) - 20) * 159 / 320 + 30;

		if (width < 280) {
			width = 280;
		} else if (width > 1200) {
			width = 1200;
		}

		if (height < 250) {
			height = 250;
		} else if (height > 1200) {
			height = 1200;
		}

		admobView.setAdSize(new AdSize(width, height));
	}

	@Override
	public void load(final AdManager callback) {
		// The pending flag is set first, so it stays set if the method returns early below.
		callback.setLoaded(true);

		if (admobView == null || callback == null) {
			return;
		}

		// Throws if no AdId was set; the tag comes from the stored strategy for that AdId.
		String tag = resolveAdTag();
		AdLog.logDebug(TAG + adId.toString());

		// The unit id can be set and the view added only once, on the first load. A non-empty
		// stored tag takes priority over adUnitId.
		if (admobView.getParent() == null) {
			if (!StringUtil.isEmpty(tag)) {
				admobView.setAdUnitId(tag);
			} else {
				admobView.setAdUnitId(adUnitId);
			}
			adContainer.addView(admobView);
		}

		// A fresh listener on each load ties the result to this call's manager.
		admobView.setAdListener(new AdMobAdListener(this, callback));

		AdRequest request = new AdRequest.Builder().build();
		admobView.loadAd(request);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Called by the listener on success; the manager is notified only if the container was found.
	 */
	public void show() {
		if (adContainer != null) {
			adContainer.setVisibility(View.VISIBLE);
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
		if (admobView != null) {
			admobView.destroy();
		}
	}

}

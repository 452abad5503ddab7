/*
 * Shows a Mobvista native ad in its own container. setUnitId stores the unit and starts an SDK
 * preload. load builds a native handler for that unit asking for one ad; MobVistaAdListener stores
 * the first campaign and calls show. show fills the inflated layout from the campaign, then makes
 * the container visible and notifies the listener.
 */
package com.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvNativeHandler;
import com.quavilia.battery.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MobVistaAd extends AbstractAd {
	private LinearLayout adContainer;
	private LinearLayout adLayout;
	private String unitId;
	private MvNativeHandler nativeHandler;

	private Picasso imageLoader;

	/**
	 * Set by MobVistaAdListener before show; renderCampaign reads it.
	 */
	Campaign campaign;

	public MobVistaAd(Activity activity, int layoutId) {
		super(activity, layoutId);

		// Assigned after super returns, so it is not available while initLayout runs.
		imageLoader = new Picasso.Builder(activity).build();
	}

	/**
	 * Needs both campaign and the handler created by load; it returns without drawing if no layout
	 * was inflated.
	 */
	private void renderCampaign() {
		if (adLayout == null) {
			return;
		}

		LinearLayout actContainer = (LinearLayout) adLayout.findViewById(R.id.trigger_btn);
		// 广告大图
		ImageView imageView = (ImageView) adLayout.findViewById(R.id.ad_music_bg);
		ImageView iconView = (ImageView) adLayout.findViewById(R.id.imageview_icon);
		TextView title = (TextView) adLayout.findViewById(R.id.head_title);
		TextView desc = (TextView) adLayout.findViewById(R.id.desc);
		Button action = (Button) adLayout.findViewById(R.id.text_button_lable);

		// 图标
		imageLoader.load(campaign.getIconUrl()).fit().config(Bitmap.Config.RGB_565).into(iconView);
		// Images are fitted to their views and decoded as RGB_565, which uses two bytes per pixel
		// with no alpha, to save memory.
		imageLoader.load(campaign.getImageUrl()).fit().config(Bitmap.Config.RGB_565).into(imageView);
		title.setText(campaign.getAppName());
		desc.setText(campaign.getAppDesc());
		action.setText(campaign.getAdCall());

		List<View> clickViews = new ArrayList<View>();
		clickViews.add(actContainer);
		clickViews.add(action);

		// Both the button area and the button itself count as clicks; the button is passed as the
		// registered view.
		nativeHandler.registerView(action, clickViews, campaign);

	}

	@Override
	public void initLayout(int layoutId) {
		adContainer = (LinearLayout) activity.findViewById(R.id.ad_container_mobvista);
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		adLayout = (LinearLayout) inflater.inflate(layoutId, adContainer);
	}

	@Override
	public void load(final AdManager callback) {
		callback.setLoaded(true);

		// unitId must already be set through setUnitId; ad_num 1 asks for a single campaign.
		Map<String, Object> properties = MvNativeHandler.getNativeProperties(unitId);
		properties.put("ad_num", 1);
		// A new handler is created on each load, with listeners tied to this call's manager.
		nativeHandler = new MvNativeHandler(properties, activity);
		nativeHandler.setAdListener(new MobVistaAdListener(this, callback));
		nativeHandler.setTrackingListener(new MobVistaTrackingListener(this));
		nativeHandler.load();
	}

	/**
	 * Setting the unit starts a preload at once, so this must run before load.
	 */
	public void setUnitId(String unitId) {
		this.unitId = unitId;
		preload();
	}

	/**
	 * Also called after each load callback so the next ad is fetched ahead of time.
	 */
	public void preload() {
		MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
		Map<String, Object> properties = new HashMap<>();
		properties.put("layout_type", 0);
		properties.put("unit_id", unitId);
		properties.put("isPreloadImg", true);
		properties.put("ad_num", 1);
		sdk.preload(properties);
	}

	@Override
	public void hide() {
		adContainer.setVisibility(View.GONE);
	}

	@Override
	public void destroy() {
		if (nativeHandler != null) {
			nativeHandler.release();
		}
		// Shuts down this wrapper's own Picasso instance, built in the constructor.
		imageLoader.shutdown();
	}

	public void show() {
		if (adContainer != null) {
			// Rendering first means the container appears with the campaign's content already
			// bound.
			renderCampaign();
			adContainer.setVisibility(View.VISIBLE);
			if (listener != null) {
				listener.onAdReady(this);
			}
		}
	}

}

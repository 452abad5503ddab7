package com.quavilia.battery.activity;

import android.view.View;

import com.ads.AdLoadCallback;

/**
 * Told by FastChargeActivity's AdManager when one source's ad is ready: shows the ad panel.
 */
class AdListener2 implements AdLoadCallback {
	final FastChargeActivity activity;

	AdListener2(FastChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinished() {
		activity.overlayView.setVisibility(View.VISIBLE);
	}
}

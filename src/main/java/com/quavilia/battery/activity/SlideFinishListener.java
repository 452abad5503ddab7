package com.quavilia.battery.activity;

import com.quavilia.battery.view.SildingFinishLayout;

/**
 * Closes the charging screen once the swipe-to-close layout has slid off.
 */
class SlideFinishListener implements SildingFinishLayout.OnSildingFinishListener {
	final FastChargeActivity activity;

	SlideFinishListener(FastChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSildingFinish() {
		activity.finish();
	}
}

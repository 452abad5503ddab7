/*
 * Relays the end of the scan animation to the view's ProgressListener; the start and repeat
 * callbacks do nothing.
 */
package com.quavilia.battery.view;

import android.view.animation.Animation;

/**
 * Tells the scan's ProgressListener once the beam's ProgressAnimation has ended.
 */
class ScanFinishListener implements Animation.AnimationListener {

	final ScanningView view;

	ScanFinishListener(ScanningView view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// listener is the one startScanning stored before it started the animation.
		this.view.listener.onFinished();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}

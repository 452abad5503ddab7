/*
 * Moves ScanningView's beam up through its progress area and invalidates each step; with top 100
 * and height 400, time 0 gives 500 and time 1 gives 100.
 */
package com.quavilia.battery.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ProgressAnimation extends Animation {

	final ScanningView view;

	public ProgressAnimation(ScanningView view) {
		this.view = view;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation paramTransformation) {
		this.view.beamPosition = (1.0F - interpolatedTime) * this.view.progressHeight + this.view.progressTop;
		this.view.invalidate();
	}

}

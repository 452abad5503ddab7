/*
 * Grows BatteryScanView's dot scale from 1.0 to 1.5 with interpolated time; BatteryScanView steps
 * it from onDraw.
 */
package com.quavilia.battery.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class PulseAnimation extends Animation {

	final BatteryScanView owner;

	public PulseAnimation(BatteryScanView owner) {
		this.owner = owner;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation paramTransformation) {
		this.owner.scale = (1.0F + 0.5F * interpolatedTime);
	}

}

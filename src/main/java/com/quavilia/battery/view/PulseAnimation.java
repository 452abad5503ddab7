package com.quavilia.battery.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class PulseAnimation extends Animation {

	final BatteryScanView owner;

	public PulseAnimation(BatteryScanView paramInt) {
		this.owner = paramInt;
	}

	@Override
	protected void applyTransformation(float paramFloat, Transformation paramTransformation) {
		this.owner.scale = (1.0F + 0.5F * paramFloat);
	}

}

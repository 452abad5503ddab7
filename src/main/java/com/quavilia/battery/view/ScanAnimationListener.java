/*
 * Follows BatteryScanView's pulse. Start sets animating. End clears animating, resets scale to 1.0
 * and, unless paused, removes the head of pendingTypes so the next type can pulse. If that empties
 * the list, finishedCallback.onAllFinished runs.
 */
package com.quavilia.battery.view;

import android.view.animation.Animation;

class ScanAnimationListener implements Animation.AnimationListener {

	final BatteryScanView owner;

	public ScanAnimationListener(BatteryScanView owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		this.owner.animating = false;
		this.owner.scale = 1.0f;
		if(this.owner.pendingTypes != null
				&& !this.owner.paused
				&& this.owner.pendingTypes.size() > 0){
			this.owner.pendingTypes.remove(0);
			if(this.owner.pendingTypes.size() == 0){
				this.owner.finishedCallback.onAllFinished();
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
		
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		this.owner.animating = true;
	}

}

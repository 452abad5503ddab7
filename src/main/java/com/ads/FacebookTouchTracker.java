/*
 * Touch listener that show installs after rendering, replacing FacebookTouchListener. It reads the
 * view id on a press-down and always returns false, leaving the touch unconsumed.
 */
package com.ads;

import android.view.MotionEvent;
import android.view.View;

class FacebookTouchTracker implements View.OnTouchListener {

	final FacebookAd owner;

	FacebookTouchTracker(FacebookAd facebookAd) {
		owner = facebookAd;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			int id = view.getId();
		}
		return false;

	}

}

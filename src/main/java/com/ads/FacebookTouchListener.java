/*
 * Touch listener that renderAd sets on a Facebook ad. On a press-down it reads the touched view's
 * id, and it always returns false, leaving the touch unconsumed.
 */
package com.ads;

import android.view.MotionEvent;
import android.view.View;

class FacebookTouchListener implements View.OnTouchListener {
	final FacebookAd owner;

	FacebookTouchListener(FacebookAd facebookAd) {
		this.owner = facebookAd;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			int id = view.getId();
		}

		return false;
	}
}

/*
 * Update listener that holds the cooling result activity twice but takes no action on any frame,
 * so attaching it changes nothing on screen.
 */
package com.quavilia.battery.activity;

import android.animation.ValueAnimator;

class CoolingResultUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CoolingResultActivity owner;

    final CoolingResultActivity activity;

    CoolingResultUpdateListener(CoolingResultActivity owner, CoolingResultActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}

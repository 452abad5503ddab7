package com.quavilia.battery.activity;

import android.animation.ValueAnimator;

/**
 * Per-frame listener for the warning-count animation. It reads the current value only while the
 * warning view exists.
 */
class HandlerAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    HandlerAnimationUpdater(MainHandler mainHandler) {
        this.owner = mainHandler;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (null != owner.mainActivity.warningText) {
            int value = ((Integer) animation.getAnimatedValue()).intValue();

        }
    }

    final MainHandler owner;
}

package com.quavilia.battery.activity;

import android.animation.ValueAnimator;

/**
 * Per-frame listener for the warning-count animation. It writes the current value into the
 * warning view while that view exists.
 */
class HandlerAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    HandlerAnimationUpdater(MainHandler mainHandler) {
        this.owner = mainHandler;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (null != owner.mainActivity.warningText) {
            int value = ((Integer) animation.getAnimatedValue()).intValue();
            owner.mainActivity.warningText.setText(String.valueOf(value));
        }
    }

    final MainHandler owner;
}

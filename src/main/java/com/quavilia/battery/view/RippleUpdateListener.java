package com.quavilia.battery.view;

import android.animation.ValueAnimator;

/**
 * Grows a RippleLayout's circle with its animator's value (the radius in px).
 */
class RippleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RippleLayout layout;

    RippleUpdateListener(RippleLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layout.setRadius((Float) animation.getAnimatedValue());
    }
}

package com.quavilia.battery.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Clears a RippleLayout's circle once it has spread over the view.
 */
class RippleEndListener extends AnimatorListenerAdapter {
    final RippleLayout layout;

    RippleEndListener(RippleLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.endRipple();
    }
}

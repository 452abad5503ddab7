/*
 * Animator update listener that keeps two CoolingResultAnimChain references, but its per-frame
 * callback is empty, so attaching it changes nothing on screen.
 */
package com.quavilia.battery.activity;

import android.animation.ValueAnimator;

class AnimatorUpdateHolder implements ValueAnimator.AnimatorUpdateListener {

    AnimatorUpdateHolder(CoolingResultAnimChain outer,
            CoolingResultAnimChain other) {
        this.outer = outer;
        this.other = other;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }

    final CoolingResultAnimChain outer;
    final CoolingResultAnimChain other;
}

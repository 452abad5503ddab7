/*
 * Chains a short pulse after another animation ends. Start, cancel and repeat take no action.
 */
package com.quavilia.battery.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;

class CoolingResultAnimChain implements ValueAnimator.AnimatorListener {
    final CoolingResultActivity owner;

    final CoolingResultActivity activity;

    CoolingResultAnimChain(CoolingResultActivity owner, CoolingResultActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The values 0, 1, 0 over 200 ms rise during the first half and fall back during the
        // second. The update and fade listeners are built from this chain object, not from the
        // activity.
        ValueAnimator alpha = ValueAnimator.ofFloat(0, 1, 0);
        alpha.setDuration(200);
        alpha.addUpdateListener(new AnimatorUpdateHolder(this, this));
        alpha.addListener(new CoolingResultFadeListener(this, this));
        alpha.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

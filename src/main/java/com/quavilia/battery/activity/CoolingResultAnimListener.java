/*
 * Chains the result screen's animations: when the watched animation ends, it calls
 * startEnterAnimation on the activity. Animator also calls onAnimationEnd after a cancel, so a
 * cancelled animation still leads to the enter animation.
 */
package com.quavilia.battery.activity;

import android.animation.Animator;

class CoolingResultAnimListener implements Animator.AnimatorListener {
    final CoolingResultActivity owner;

    final CoolingResultActivity activity;

    CoolingResultAnimListener(CoolingResultActivity owner, CoolingResultActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.startEnterAnimation();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

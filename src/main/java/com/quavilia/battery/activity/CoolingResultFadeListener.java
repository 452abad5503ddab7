package com.quavilia.battery.activity;

import android.animation.Animator;

/**
 * Last link of the cooling result's animation chain: nothing follows the short fade, so every
 * callback is ignored.
 */
class CoolingResultFadeListener implements Animator.AnimatorListener {
    final CoolingResultAnimChain owner;

    final CoolingResultAnimChain chain;

    CoolingResultFadeListener(CoolingResultAnimChain owner, CoolingResultAnimChain chain) {
        this.owner = owner;
        this.chain = chain;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

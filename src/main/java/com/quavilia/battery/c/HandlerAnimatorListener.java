/*
 * Keeps a MenuAnimationHandler's animating flag in step with an Animator's lifecycle: set while
 * the animator starts or repeats, cleared once it ends or is cancelled.
 */
package com.quavilia.battery.c;

import android.animation.Animator;

public class HandlerAnimatorListener implements Animator.AnimatorListener {

    final MenuAnimationHandler animationHandler;

    public HandlerAnimatorListener(MenuAnimationHandler handler){
        this.animationHandler = handler;
    }

    /**
     * Clearing on cancel too keeps an interrupted animation from leaving the flag set.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        animationHandler.setAnimating(false);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        animationHandler.setAnimating(false);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        animationHandler.setAnimating(true);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        animationHandler.setAnimating(true);
    }
}

/*
 * When the warning-count animation ends, reads its final integer value and passes it to
 * MainActivity.animateBackground for both the warning layout and the battery card. MainHandler
 * attaches this listener to the animator it builds for message 18.
 */
package com.quavilia.battery.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class HandlerAnimationEndListener extends AnimatorListenerAdapter {
    HandlerAnimationEndListener(MainHandler mainHandler) {
        super();
        this.owner = mainHandler;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int finalCount = ((Integer) ((ValueAnimator) animator).getAnimatedValue())
                .intValue();
        owner.mainActivity.animateBackground(owner.mainActivity.warningLayout,
                finalCount);
        owner.mainActivity.animateBackground(owner.mainActivity.batteryCard,
                finalCount);
    }

    final MainHandler owner;
}

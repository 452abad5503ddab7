/*
 * Shows each frame of an animator as a percentage in the activity's total text, 42 giving "42%".
 * The cast needs an Integer value, so the animator must be built with ofInt.
 */
package com.quavilia.battery.activity;

import android.animation.ValueAnimator;

class PercentUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BatterySaverActivity owner;
    final BatterySaverActivity activity;
    PercentUpdateListener(BatterySaverActivity owner, BatterySaverActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.totalText.setText(new StringBuilder().append((int) animation.getAnimatedValue()).append("%").toString());
    }
}

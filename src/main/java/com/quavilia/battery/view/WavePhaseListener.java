package com.quavilia.battery.view;

import android.animation.ValueAnimator;

/**
 * Moves a WaveLoadingView's waves with its animator's value (0..1 of a wavelength).
 */
class WavePhaseListener implements ValueAnimator.AnimatorUpdateListener {
    final WaveLoadingView view;

    WavePhaseListener(WaveLoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setPhase((Float) animation.getAnimatedValue());
    }
}

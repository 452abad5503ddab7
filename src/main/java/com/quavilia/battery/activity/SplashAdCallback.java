/*
 * Click listener for the splash ad: on a click it routes the splash activity to its target, but
 * only if the weakly held activity still exists.
 */
package com.quavilia.battery.activity;

import com.galnora.adloaders.ClickedListener;

class SplashAdCallback implements ClickedListener {
    final SplashAdTask owner;
    SplashAdCallback(SplashAdTask splashAdTask) {
        this.owner = splashAdTask;
    }
    @Override
    public void onClicked() {
        if (owner.activityRef.get() != null) {
            owner.activityRef.get().routeToTarget();
        }
    }
}

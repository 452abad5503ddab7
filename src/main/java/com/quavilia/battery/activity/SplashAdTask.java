/*
 * Tries the splash ad while the splash activity is alive and not finishing, holding the activity
 * only through a WeakReference so it can still be collected. When showAd returns false the
 * activity routes straight to its target, and a click on a shown ad routes through
 * SplashAdCallback.
 */
package com.quavilia.battery.activity;

import android.view.ViewGroup;

import com.selmefen.AdCacheService;

import java.lang.ref.WeakReference;

class SplashAdTask implements Runnable {
   WeakReference<SplashActivity> activityRef = null;

    public SplashAdTask(final SplashActivity splashActivity, SplashActivity activity) {
        this.activityRef = new WeakReference<SplashActivity>(activity);
    }
    @Override
    public void run() {
        if(activityRef.get() != null && !activityRef.get().isFinishing()) {
            if(!AdCacheService.showAd(7, new ViewGroup[1], false, new SplashAdCallback(this))) {
                activityRef.get().routeToTarget();
            }
        }
    }
}

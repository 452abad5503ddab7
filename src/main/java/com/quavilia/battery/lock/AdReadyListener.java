package com.quavilia.battery.lock;

import com.galnora.adloaders.FailedListener;

class AdReadyListener implements FailedListener {
    final LockWindowView window;

    AdReadyListener(LockWindowView window) {
        this.window = window;
    }

    /**
     * Runs when the ad fails to load, and closes the overlay through onAdLoaded.
     */
    @Override
    public void onFailed() {
        window.onAdLoaded();
    }
}

package com.quavilia.battery.lock;

import com.galnora.adloaders.FailedListener;

class AdReadyListener implements FailedListener {
    final LockWindowView window;

    AdReadyListener(LockWindowView window) {
        this.window = window;
    }

    /**
     * Runs when the lock ad is tapped (AdEventCallback reports a tap through the failed
     * listener), and closes the overlay through onAdTapped so the opened page is seen.
     */
    @Override
    public void onFailed() {
        window.onAdTapped();
    }
}

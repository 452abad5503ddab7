/*
 * Shows ad 6 again in the overlay's ad container and reposts itself every 2000 ms. It keeps
 * running until unregisterReceivers removes it from the container's message queue.
 */
package com.quavilia.battery.lock;

import com.selmefen.AdCacheService;

class LockRefreshTask implements Runnable {

    final LockWindowView window;

    LockRefreshTask(LockWindowView window) {
        this.window = window;
    }

    @Override
    public void run() {
        AdCacheService.showAd(6, window.adContainer);
        window.adContainer.postDelayed(this, 2000);
    }
}

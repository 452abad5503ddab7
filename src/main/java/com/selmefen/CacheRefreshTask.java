/*
 * Restarts every cached ad manager reporting outdated ads, then reschedules itself on the main
 * handler so it repeats every 60 s.
 */
package com.selmefen;

import com.galnora.adloaders.AdSequenceManager;

class CacheRefreshTask implements Runnable {

    @Override
    public void run() {
        int size = AdCacheService.adCache.size();
        // The size is read once before the loop, so entries added during the pass are not visited.
        for (int i = 0; i < size; i++) {
            AdSequenceManager ad = AdCacheService.adCache.valueAt(i);
            if (ad.hasOutdatedAd()) {
                ad.restart();
            }
        }
        AdCacheService.mainHandler.postDelayed(this, 60 * 1000);
    }
}

package com.galnora.adloaders;

import android.util.Log;

import java.util.ArrayList;

/**
 * Starts loading the manager's next ad group. It takes the group at groupIndex and advances the
 * index, then gives each ad a fresh callback through setListener, which starts that ad's load.
 * When no group remains or the group is empty, it clears the loading flag instead.
 */
class AdGroupRunnable implements Runnable {
    final AdSequenceManager manager;

    AdGroupRunnable(AdSequenceManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.adGroups == null || manager.adGroups.size() <= manager.groupIndex) {
            Log.e(AdSequenceManager.logTag, "-------------------------");
            manager.loading = false;
            return;
        }
        // The post-increment leaves groupIndex one past the running group, which is why the
        // manager reads groupIndex - 1 as the current group.
        ArrayList<BaseAd> ads = manager.adGroups.get(manager.groupIndex++);
        if (ads == null || ads.size() <= 0) {
            manager.loading = false;
            return;
        }
        for (BaseAd ad : ads) {
            Log.e(AdSequenceManager.logTag, "" + ad.getClass().getSimpleName());
            ad.setListener(manager.position, new AdEventCallback(AdGroupRunnable.this, ad));
        }
    }
}

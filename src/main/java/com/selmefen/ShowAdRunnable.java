/*
 * Deferred retry that GroupAdListener posts 2 s after a failure to refill the same containers.
 */
package com.selmefen;

import android.view.ViewGroup;

import com.galnora.adloaders.AdSequenceManager;

class ShowAdRunnable implements Runnable {

    private final AdSequenceManager ad;
    private final ViewGroup[] groups;
    /**
     * Holds the failed listener that scheduled this retry.
     */
    final GroupAdListener parent;

    ShowAdRunnable(GroupAdListener parent, AdSequenceManager ad, ViewGroup[] groups) {
        this.parent = parent;
        this.ad = ad;
        this.groups = groups;
    }

    @Override
    public void run () {
        AdCacheService.showAdInto(ad, groups);
    }
}

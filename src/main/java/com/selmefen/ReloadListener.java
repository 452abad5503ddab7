/*
 * One-shot listener that fills waiting containers when a still-loading manager reports a shown
 * event.
 */
package com.selmefen;

import android.view.ViewGroup;

import com.galnora.adloaders.AdSequenceManager;
import com.galnora.adloaders.ShownListener;

class ReloadListener implements ShownListener {

    private final AdSequenceManager ad;
    private final ViewGroup[] groups;

    ReloadListener(AdSequenceManager ad, ViewGroup[] groups) {
        this.ad = ad;
        this.groups = groups;
    }

    @Override
    public void onShown() {
        // Detaches itself first so the show below runs once per deferred request.
        ad.setShownListener(null);
        AdCacheService.showAdInto(ad, groups);
    }
}

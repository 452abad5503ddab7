/*
 * Closed listener that restarts its ad manager once as many closes as ads shown have arrived.
 */
package com.selmefen;

import com.galnora.adloaders.AdSequenceManager;
import com.galnora.adloaders.ClosedListener;

class LoadCountListener implements ClosedListener {

    private final AdSequenceManager ad;
    private final int total;
    int count;

    /**
     * The count passed in becomes total; the running count starts at 0.
     */
    LoadCountListener(int count, AdSequenceManager ad) {
        total = count;
        this.ad = ad;
        this.count = 0;
    }

    @Override
    public void onClosed() {
        count++;
        // With total 2, the second close detaches this listener and reloads; with total 0 the
        // first close does.
        if (count >= total) {
            ad.setClosedListener(null);
            ad.restart();
        }
    }
}

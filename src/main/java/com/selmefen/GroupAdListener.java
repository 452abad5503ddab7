package com.selmefen;

import android.os.Handler;
import android.view.ViewGroup;

import com.galnora.adloaders.AdSequenceManager;
import com.galnora.adloaders.FailedListener;

class GroupAdListener implements FailedListener {

    private final ViewGroup[] groups;
    private final int adType;
    private final AdSequenceManager ad;
    /**
     * The caller's own listener this one replaced (not an earlier GroupAdListener), or null.
     */
    private final FailedListener previous;

    GroupAdListener(ViewGroup[] view, int adType, AdSequenceManager ad, FailedListener previous) {
        this.groups = view;
        this.adType = adType;
        this.ad = ad;
        this.previous = previous instanceof GroupAdListener ? ((GroupAdListener) previous).previous : previous;
    }

    /**
     * Tells the caller's own listener first. Retries only when the first container exists.
     * Dropping the throttle lets the retry 2 s later pass the interval check. The Handler uses the
     * calling thread's looper.
     */
    @Override
    public void onFailed() {
        if (previous != null) {
            previous.onFailed();
        }
        if (groups.length > 0 && groups[0] != null) {
            AdCacheService.throttles.remove(adType);
            new Handler().postDelayed(new ShowAdRunnable(this, ad, groups), 2000);
        }
    }
}

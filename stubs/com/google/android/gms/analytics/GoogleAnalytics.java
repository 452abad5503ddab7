// Stand-in for Google Analytics' GoogleAnalytics (play-services-analytics); its server can't be
// reached here. It records what it is given in the log.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

/** The process-wide analytics instance that hands out trackers. */
public final class GoogleAnalytics {
    static final String TAG = "GoogleAnalytics";
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** Sets how often, in seconds, stored hits would be sent. */
    public void setLocalDispatchPeriod(int seconds) {
        Log.i(TAG, "setLocalDispatchPeriod " + seconds);
    }

    /** Returns a new tracker for the given tracking id. */
    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}

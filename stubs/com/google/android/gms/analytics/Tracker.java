// Stand-in for Google Analytics' Tracker (play-services-analytics). It records what it is given
// in the log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Sends hits for one tracking id; each hit carries the current screen name. */
public class Tracker {
    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        Log.i(GoogleAnalytics.TAG, trackingId + " enableAdvertisingIdCollection " + enabled);
    }

    public void enableAutoActivityTracking(boolean enabled) {
        Log.i(GoogleAnalytics.TAG, trackingId + " enableAutoActivityTracking " + enabled);
    }

    public void enableExceptionReporting(boolean enabled) {
        Log.i(GoogleAnalytics.TAG, trackingId + " enableExceptionReporting " + enabled);
    }

    /** Sets the screen name that later hits carry under "&cd". */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** Records the hit's parameters with the tracking id and current screen name. */
    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        hit.put("&tid", trackingId);
        hit.put("&cd", screenName);
        Log.i(GoogleAnalytics.TAG, "send " + hit);
    }
}

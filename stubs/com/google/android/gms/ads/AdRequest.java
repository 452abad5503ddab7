// Stand-in for Google Mobile Ads' AdRequest (play-services-ads): a request with no targeting.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code of a request the network can't serve (no ad unit id). */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

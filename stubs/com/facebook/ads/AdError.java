// Stand-in for Facebook Audience Network's AdError (audience-network-sdk 4.x).
package com.facebook.ads;

/** Why a load failed: the network's error code. */
public class AdError {
    /** The network's "no fill" code: it has no ad for the request. */
    public static final int NO_FILL_ERROR_CODE = 1001;

    private final int errorCode;

    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

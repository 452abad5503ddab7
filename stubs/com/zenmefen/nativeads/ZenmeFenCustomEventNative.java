// Stand-in for the ZenmeFen native-ad SDK's own ad source (MoPub's MoPubCustomEventNative): makes
// a ClickTrackedNativeAd from the response and loads it.
package com.zenmefen.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenmefen.network.AdResponse;

public class ZenmeFenCustomEventNative extends CustomEventNative {
    /** The main-thread handler that click tracking's timeout runs on. */
    static final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void loadNativeAd(Context context, CustomEventNativeListener listener,
            AdResponse response) {
        new ClickTrackedNativeAd(context, listener, response).loadAd();
    }
}

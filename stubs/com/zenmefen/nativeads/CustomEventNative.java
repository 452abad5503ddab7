// Stand-in for the ZenmeFen native-ad SDK's CustomEventNative (MoPub's CustomEventNative): an ad
// source that turns an ad response into a BaseNativeAd.
package com.zenmefen.nativeads;

import android.content.Context;

import com.zenmefen.network.AdResponse;

public abstract class CustomEventNative {

    public interface CustomEventNativeListener {
        void onNativeAdLoaded(BaseNativeAd ad);

        void onNativeAdFailed(NativeErrorCode errorCode);
    }

    protected abstract void loadNativeAd(Context context, CustomEventNativeListener listener,
            AdResponse response);
}

// Stand-in for the ZenmeFen native-ad SDK's BaseNativeAd (MoPub's BaseNativeAd): an ad as one
// ad source delivers it, before it is wrapped in a NativeAd.
package com.zenmefen.nativeads;

public abstract class BaseNativeAd {

    /** Frees what the ad holds. */
    public void destroy() {
    }
}

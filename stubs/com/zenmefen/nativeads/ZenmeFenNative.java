// Stand-in for the ZenmeFen native-ad SDK's ZenmeFenNative (MoPub's MoPubNative); the ad server
// can't be reached here. A request is answered on the main thread with a response made from it
// (its ad unit id), which goes through the SDK's own listeners to a plain ad for the network
// listener.
package com.zenmefen.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mopub.volley.VolleyError;
import com.zenmefen.common.logging.AdLog;
import com.zenmefen.network.AdRequestListener;
import com.zenmefen.network.AdResponse;

public class ZenmeFenNative {

    public interface ZenmeFenNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    final AdRendererRegistry mAdRendererRegistry = new AdRendererRegistry();
    final ZenmeFenNativeNetworkListener mZenmeFenNativeNetworkListener;
    final String mAdUnitId;
    private final Context mContext;

    public ZenmeFenNative(Context context, String adUnitId, ZenmeFenNativeNetworkListener listener) {
        mContext = context;
        mAdUnitId = adUnitId;
        mZenmeFenNativeNetworkListener = listener;
    }

    public void registerAdRenderer(ZenmeFenAdRenderer renderer) {
        mAdRendererRegistry.registerAdRenderer(renderer);
    }

    /** Requests one ad for the ad unit. */
    public void makeRequest() {
        requestNativeAd("zenmefen://ad?id=" + mAdUnitId);
    }

    /** Answers the url on the main thread; no url (no failover left) is a failure. */
    void requestNativeAd(final String url) {
        if (url == null) {
            mZenmeFenNativeNetworkListener.onNativeFail(NativeErrorCode.INVALID_REQUEST_URL);
            return;
        }
        final AdRequestListener requestListener = new NativeRequestListener(this);
        new Handler(Looper.getMainLooper()).post(
                () -> requestListener.onAdResponse(new AdResponse(mAdUnitId, url)));
    }

    /** Hands the response to the SDK's ad source, which reports to a NativeAdLoadListener. */
    void onAdLoad(AdResponse response) {
        new ZenmeFenCustomEventNative().loadNativeAd(mContext,
                new NativeAdLoadListener(this, response), response);
    }

    void onAdError(VolleyError error) {
        AdLog.log("Native ad request failed: " + error);
        mZenmeFenNativeNetworkListener.onNativeFail(NativeErrorCode.UNSPECIFIED);
    }

    Context getContextOrDestroy() {
        return mContext;
    }

    /** Reports a failed request; with no server, to the log. */
    static void sendrequesterror(Context context, String error, int type) {
        AdLog.log("request error " + type + ": " + error);
    }
}

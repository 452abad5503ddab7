// Stand-in for the ZenmeFen native-ad SDK's NativeImageHelper (MoPub's NativeImageHelper), which
// caches an ad's images before the ad is shown. Nothing is fetched here.
package com.zenmefen.nativeads;

import android.content.Context;

import java.util.List;

public class NativeImageHelper {

    public interface ImageListener {
        void onImagesCached();

        void onImagesFailedToCache(NativeErrorCode errorCode);
    }

    /** Nothing is fetched, so there is nothing to wait for: the images count as cached. */
    static void preCacheImages(Context context, List<String> urls, ImageListener listener) {
        listener.onImagesCached();
    }
}

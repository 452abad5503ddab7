// Stand-in for the ZenmeFen native-ad SDK's TrackUtils, which follows an ad's click url through
// its redirects. Following needs the network, which the stand-in doesn't use: it follows none.
package com.zenmefen.nativeads;

import android.content.Context;

public class TrackUtils {
    private static TrackUtils instance;

    public interface TrackListener {
        void onSucceed(String startUrl, String resultUrl);

        void onError(String startUrl, String resultUrl);
    }

    public static synchronized TrackUtils getInstance(Context context) {
        if (instance == null) {
            instance = new TrackUtils();
        }
        return instance;
    }

    /** Stops following; nothing is being followed. */
    public void stop() {
    }

    /** The number of redirects followed: none. */
    public int getNum() {
        return 0;
    }
}

// Stand-in for the ZenmeFen native-ad SDK's AdLog (MoPub's MoPubLog): the SDK's log.
package com.zenmefen.common.logging;

import android.util.Log;

public class AdLog {

    public static void log(String message) {
        Log.d("ZenmeFen", message);
    }
}

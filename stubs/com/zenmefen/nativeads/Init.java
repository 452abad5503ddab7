// Stand-in for the ZenmeFen native-ad SDK's Init (the SDK core is not in the first commit): its
// start-up. Nothing to set up without a server; it records the call in the log.
package com.zenmefen.nativeads;

import android.content.Context;

import com.zenmefen.common.logging.AdLog;

public class Init {

    public static void init(Context context) {
        AdLog.log("init " + context.getPackageName());
    }
}

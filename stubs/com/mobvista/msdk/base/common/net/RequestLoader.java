// Stand-in for MobVista's RequestLoader (MobVista SDK internals): the SDK's request queue. The
// stand-in makes no requests.
package com.mobvista.msdk.base.common.net;

import android.content.Context;

public class RequestLoader {

    public RequestLoader(Context context) {
    }

    public RequestLoader(Context context, int threads) {
    }
}

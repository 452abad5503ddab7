// Stand-in for MobVista's JumpHandler (MobVista SDK internals), which follows an ad's click url
// to its landing page. Following it needs the network, which the stand-in doesn't use: it records
// the jump in the log.
package com.mobvista.msdk.click;

import android.content.Context;
import android.util.Log;

public class JumpHandler {
    private final boolean useCdn;

    public JumpHandler(Context context, boolean useCdn) {
        this.useCdn = useCdn;
    }

    public void startJump(String url, JumpListener listener, boolean isPost) {
        Log.i("JumpHandler", "startJump " + url + " post=" + isPost + " cdn=" + useCdn);
    }
}

// Stand-in for MobVista's MobVistaSDK (MobVista SDK); its ad server can't be reached here.
// A preload has nothing to fetch: it records what it is given in the log.
package com.mobvista.msdk;

import android.util.Log;

import java.util.Map;

public class MobVistaSDK {

    /** Asks for ads of a unit ("unit_id", "layout_type", "ad_num" …) ahead of a load. */
    public void preload(Map<String, Object> properties) {
        Log.i("MobVistaSDK", "preload " + properties);
    }
}

// Stand-in for MobVista's MobVistaSDKFactory (MobVista SDK): hands out the one SDK instance.
package com.mobvista.msdk.out;

import com.mobvista.msdk.MobVistaSDK;

public class MobVistaSDKFactory {
    private static MobVistaSDK sdk;

    public static synchronized MobVistaSDK getMobVistaSDK() {
        if (sdk == null) {
            sdk = new MobVistaSDK();
        }
        return sdk;
    }
}

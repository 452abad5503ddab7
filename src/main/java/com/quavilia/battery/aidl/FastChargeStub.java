package com.quavilia.battery.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * 充电屏AIDL桩
 * 
 */
public abstract class FastChargeStub extends Binder implements IFastCharge {

    private static final String DESCRIPTOR = "com.quavilia.battery.service.PowerFastChargeService";

    /**
     * Registers this stub under the service's descriptor, so a client in the same process gets it
     * back from asInterface instead of a proxy.
     */
    public FastChargeStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
    
    /**
     * 将IBinder包装为IFastCharge接口
     */
    public static IFastCharge asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iFastCharge = binder.queryLocalInterface(DESCRIPTOR);
        if (iFastCharge != null && iFastCharge instanceof IFastCharge) {
            return (IFastCharge) iFastCharge;
        }
        return new FastChargeProxy(binder);
    }
    
}

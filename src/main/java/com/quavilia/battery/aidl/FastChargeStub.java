package com.quavilia.battery.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * 充电屏AIDL桩
 * 
 */
public abstract class FastChargeStub extends Binder implements IFastCharge {
    
    /**
     * 将IBinder包装为IFastCharge接口
     */
    public static IFastCharge asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iFastCharge = binder.queryLocalInterface("com.quavilia.battery.service.PowerFastChargeService");
        if (iFastCharge != null && iFastCharge instanceof IFastCharge) {
            return (IFastCharge) iFastCharge;
        }
        return new FastChargeProxy(binder);
    }
    
}

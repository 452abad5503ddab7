/*
 * Wraps a remote IBinder as an IFastCharge; FastChargeStub.asInterface returns one when no local
 * object is registered under the descriptor.
 */
package com.quavilia.battery.aidl;

import android.os.IBinder;

/**
 * 充电屏AIDL代理
 * 
 */
public class FastChargeProxy implements IFastCharge {
    
    private IBinder binder;
    
    public FastChargeProxy(IBinder binder) {
        this.binder = binder;
    }
    
    @Override
    public IBinder asBinder() {
        return binder;
    }

}

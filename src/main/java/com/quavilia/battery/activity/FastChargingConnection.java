package com.quavilia.battery.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.quavilia.battery.aidl.FastChargeStub;

/**
 * Stores the service's interface and the bound flag on the activity; a disconnect clears both.
 * FastChargingActivity passes itself as both arguments.
 */
class FastChargingConnection implements ServiceConnection {
    final FastChargingActivity ownerActivity;
    final FastChargingActivity activity;

    FastChargingConnection(FastChargingActivity ownerActivity, FastChargingActivity activity) {
        this.ownerActivity = ownerActivity;
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.chargeCallback = FastChargeStub.asInterface(service);
        activity.serviceBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.chargeCallback = null;
        activity.serviceBound = false;
    }
}

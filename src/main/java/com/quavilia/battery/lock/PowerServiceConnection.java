/*
 * Receives the binding to PowerFastChargeService that LockWindowView.bindViews starts. It stores
 * the AIDL proxy from FastChargeStub.asInterface in the window's powerService and sets it to null
 * again when the connection to the service is lost.
 */
package com.quavilia.battery.lock;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.quavilia.battery.aidl.FastChargeStub;

class PowerServiceConnection implements ServiceConnection {
    final LockWindowView ownerWindow;
    final LockWindowView window;

    PowerServiceConnection(LockWindowView ownerWindow,LockWindowView window) {
        this.ownerWindow = ownerWindow;
        this.window = window;

    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        window.powerService = FastChargeStub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        window.powerService = null;
    }
}

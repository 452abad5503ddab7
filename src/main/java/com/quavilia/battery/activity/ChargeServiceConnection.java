package com.quavilia.battery.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.quavilia.battery.aidl.FastChargeStub;

/**
 * Stores the service's interface on the activity, which is null again after a disconnect.
 * FastChargeActivity passes itself as both arguments.
 */
class ChargeServiceConnection implements ServiceConnection {
	final FastChargeActivity ownerActivity;
	final FastChargeActivity activity;

	ChargeServiceConnection(FastChargeActivity ownerActivity, FastChargeActivity activity) {
		this.ownerActivity = ownerActivity;
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.chargeCallback = FastChargeStub.asInterface(service);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.chargeCallback = null;
	}
}

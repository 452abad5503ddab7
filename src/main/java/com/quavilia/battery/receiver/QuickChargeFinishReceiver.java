/*
 * Closes the lock window when its broadcast arrives: it first stops that window's time receiver,
 * then dismisses it; a null window makes the broadcast a no-op.
 */
package com.quavilia.battery.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quavilia.battery.lock.LockWindowView;

public class QuickChargeFinishReceiver extends BroadcastReceiver {
	private LockWindowView lockManager;
	
	public QuickChargeFinishReceiver(LockWindowView lockManager){
		this.lockManager = lockManager;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		if(lockManager != null){
			lockManager.unregisterTimeReceiver();
			lockManager.dismiss();
		}
	}

}

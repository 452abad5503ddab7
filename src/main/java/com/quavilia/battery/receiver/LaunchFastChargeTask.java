/*
 * Runnable that ScreenStateReceiver posts two seconds after the screen turns on; it opens
 * FastChargeActivity.
 */
package com.quavilia.battery.receiver;

import android.content.Context;
import android.content.Intent;

import com.quavilia.battery.activity.FastChargeActivity;

class LaunchFastChargeTask implements Runnable {
	final ScreenStateReceiver receiver;
	private final Context context;

	LaunchFastChargeTask(ScreenStateReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public void run() {
		try {
			Intent intent = new Intent();
			// The new-task flag is needed to start an activity from a non-Activity context such as
			// the receiver's. A failed start is printed and dropped, so the posted task cannot
			// crash the thread running it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(context, FastChargeActivity.class);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

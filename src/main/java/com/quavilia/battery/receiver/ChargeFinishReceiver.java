package com.quavilia.battery.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quavilia.battery.activity.FastChargeActivity;

/**
 * Closes a charging screen on "com.bat.battery.action_finish_quick_charging", the activity
 * counterpart of QuickChargeFinishReceiver. FastChargeActivity stops its battery and clock receiver
 * first.
 */
public class ChargeFinishReceiver extends BroadcastReceiver {
	private Activity activity;

	public ChargeFinishReceiver(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (activity != null) {
			if (activity instanceof FastChargeActivity) {
				((FastChargeActivity) activity).unregisterScreenReceiver();
			}
			activity.finish();
		}
	}

}

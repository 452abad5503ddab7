/*
 * Handles the screen, unlock and cover broadcasts registered by ChargeStateMonitor, and writes the
 * results into that monitor's screenOn and coverOpen flags. Screen-on and unlock events may post a
 * delayed task that opens an activity. A closed cover sends the finish-quick-charging broadcast.
 */
package com.quavilia.battery.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.quavilia.battery.activity.SupperBatteryApplication;
import com.quavilia.battery.helper.LogHelper;
import com.quavilia.battery.helper.AppUtils;

class ScreenStateReceiver extends BroadcastReceiver {
	final ChargeStateMonitor ownerMonitor;
	final ChargeStateMonitor monitor;

	ScreenStateReceiver(ChargeStateMonitor ownerMonitor,
			ChargeStateMonitor monitor) {
        super();
		this.ownerMonitor = ownerMonitor;
		this.monitor = monitor;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		
		SupperBatteryApplication app = (SupperBatteryApplication) monitor.service.getApplication();
		
		if (Intent.ACTION_SCREEN_ON.equals(action)) {
			// 开屏
			LogHelper.log("android.intent.action.SCREEN_ON");
			monitor.screenOn = true;
			
			// Screen-on opens the fast-charge screen only when three conditions hold: the service
			// is monitoring, no call is active, and the boost_charging preference (false by
			// default) is set.
			boolean boosted = (Boolean) AppUtils.getPreferenceValue(context, "config", "boost_charging", Boolean.class, false);

			if (monitor.service.isMonitoring() && !monitor.isInCall() && boosted) {
				LogHelper.log("android.intent.action.SCREEN_OFF-IF");
				// new Handler() binds to the thread running onReceive, which is the main thread
				// for a receiver registered without a handler, so the task runs there after 2000
				// ms.
				new Handler().postDelayed(new LaunchFastChargeTask(this, context), 2000);
			}
		} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			// 锁屏
			LogHelper.log("android.intent.action.SCREEN_OFF");
			monitor.screenOn = false;
			
		} else if (action.equals("com.samsung.cover.OPEN")) {
			// 三星       
			monitor.coverOpen = intent.getBooleanExtra("coverOpen", false);
			if (!monitor.coverOpen) {
				monitor.service.sendBroadcast(new Intent(
						"com.bat.battery.action_finish_quick_charging"));
			}
			
		} else if (action.equals("com.samsung.ssrm.COVER_OPEN")) {
			monitor.coverOpen =  intent.getBooleanExtra("coverOpen", false);
			if (!monitor.coverOpen) {
				monitor.service.sendBroadcast(new Intent(
						"com.bat.battery.action_finish_quick_charging"));
			}
			
		} else if (action.equals("com.huawei.android.cover.STATE")) {
			// 华为
			monitor.coverOpen =  intent.getBooleanExtra("coverOpen", false);
			if (!monitor.coverOpen) {
				monitor.service.sendBroadcast(new Intent(
						"com.bat.battery.action_finish_quick_charging"));
			}
			
		} else if (action.equals("com.lge.android.intent.action.ACCESSORY_COVER_EVENT")) {
			// LG
			monitor.coverOpen =  intent.getIntExtra("com.lge.intent.extra.ACCESSORY_COVER_STATE", 0) == 0;
			
			if (!monitor.coverOpen) {
				monitor.service.sendBroadcast(new Intent("com.bat.battery.action_finish_quick_charging"));
			}
			
		} else if (action.equals(Intent.ACTION_USER_PRESENT)) {
			boolean boosted = (Boolean) AppUtils.getPreferenceValue(context, "config", "boost_charging", Boolean.class, false);

			// The unlock screen appears only when two conditions hold. First, boost charging is on
			// or AppUtils.isLocalUnlocked is true. Second, more than 24 hours (86,400,000 ms) have
			// passed since first_start_time. For example, 25 hours after first start with boosting
			// on, the task is posted and runs 3000 ms later.
			if ((boosted || AppUtils.isLocalUnlocked(context))
					&& System.currentTimeMillis()
							- (Long) AppUtils.getPreferenceValue(context, "config", "first_start_time", Long.class, 0) > 24 * 60 * 60 * 1000l) {
				new Handler().postDelayed(new LaunchUnlockTask(this, context), 3000);
			}
		} 
	}
}

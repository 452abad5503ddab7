/*
 * Tracks three things for a running PowerFastChargeService: whether a call is active, whether the
 * screen is on, and whether a device cover is open. One shared instance registers two listeners. A
 * ScreenStateReceiver writes the screen and cover flags. A PhoneStateListener writes the call
 * flag. Both listeners send the finish-quick-charging broadcast, when a call rings or a cover
 * closes. Monitoring starts with getInstance. unregister stops both listeners and lets the next
 * getInstance build a fresh monitor.
 */
package com.quavilia.battery.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.quavilia.battery.service.PowerFastChargeService;

/**
 * 监控当前是否有通话， 屏幕是否开启
 * **/
public class ChargeStateMonitor {
	private static ChargeStateMonitor instance = null;
	//保护套是否打开
	boolean coverOpen = true;
	
	//通话中
	boolean inCall = false;
	
	//屏幕点亮
	boolean screenOn = true;
	
	PowerFastChargeService service;
	
	/**
	 * Created during field initialization, so it exists before the constructor body registers it.
	 * The monitor is passed twice, so both of the receiver's fields refer to this object.
	 */
	private final BroadcastReceiver screenReceiver = new ScreenStateReceiver(this, this);
	private TelephonyManager telephonyManager;
	// CallStateListener is written for ScreenStateMonitor; this one keeps this monitor's flag the
	// same way: a call from ringing or off-hook until idle, and ringing ends quick charging.
	PhoneStateListener phoneListener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int callState, String incomingNumber) {
			inCall = callState != TelephonyManager.CALL_STATE_IDLE;
			if (callState == TelephonyManager.CALL_STATE_RINGING) {
				service.sendBroadcast(new Intent("com.bat.battery.action_finish_quick_charging"));
			}
		}
	};
	
	private ChargeStateMonitor(PowerFastChargeService service) {
		this.service = service;
		
		this.coverOpen = true;
		this.inCall = false;
		this.screenOn = true;
		
		// 注册屏幕状态和保护套状态广播接收器
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction("com.samsung.cover.OPEN");
		filter.addAction("com.samsung.ssrm.COVER_OPEN");
		filter.addAction("com.huawei.android.cover.STATE");
		// 解锁
		filter.addAction(Intent.ACTION_USER_PRESENT);
	    filter.addAction("com.lge.android.intent.action.ACCESSORY_COVER_EVENT");
		filter.setPriority(Integer.MAX_VALUE);
		this.service.registerReceiver(screenReceiver, filter);
		
		telephonyManager = (TelephonyManager) this.service.getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(phoneListener,
				PhoneStateListener.LISTEN_CALL_STATE);
	}
	
	/**
	 * When an instance already exists it is returned unchanged and the service argument is
	 * ignored. Only the first call, or the first call after unregister, uses the argument.
	 */
	public static ChargeStateMonitor getInstance(PowerFastChargeService service) {
		if (instance != null) {
			return instance;
		}
		
		instance = new ChargeStateMonitor(service);
		return instance;
	}

	public boolean isInCall() {
		return inCall;
	}
	
	public void unregister() {
		// The instance is cleared first, so the next getInstance builds and registers new
		// listeners even if the calls below fail.
		instance = null;
		telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
		// unregisterReceiver throws when the receiver is not registered. A repeated unregister on
		// the same object is therefore caught and printed instead of crashing the caller.
		try {
			service.unregisterReceiver(screenReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
}

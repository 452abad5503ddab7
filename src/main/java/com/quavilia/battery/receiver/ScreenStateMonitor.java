/*
 * Tracks screen, cover and call state for the service through one shared instance. The constructor
 * registers a DeviceEventReceiver for screen, user-present and several vendor cover broadcasts. It
 * also registers a CallStateListener for call-state changes, and both are handed this monitor.
 * isInCall reports the current call flag, and release stops both sources and clears the instance.
 */
package com.quavilia.battery.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.quavilia.battery.service.PowerFastChargeService;

/**
 * create an screen watcher monitor
 */

public class ScreenStateMonitor {

    PowerFastChargeService service;
    /**
     * The monitor assumes the screen is on, the cover is open and no call is under way until
     * events say otherwise.
     */
    boolean coverOpen = true;
    boolean screenOn = true;
    boolean inCall = false;
    private TelephonyManager telephony;
    private static ScreenStateMonitor instance = null;
    private ScreenStateMonitor(PowerFastChargeService service) {
        this.service = service;
        coverOpen = true;
        inCall = false;
        screenOn = true;
        final IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_ON");
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("com.samsung.cover.OPEN");
        filter.addAction("com.samsung.ssrm.COVER_OPEN");
        filter.addAction("com.huawei.android.cover.STATE");
        filter.addAction("android.intent.action.USER_PRESENT");
        filter.addAction("com.quavilia.battery.BATTERY_ACTION_USER_PRESENT");
        filter.addAction("com.lge.android.intent.action.ACCESSORY_COVER_EVENT");
        // Maximum priority puts this receiver first for any of these actions sent as ordered
        // broadcasts.
        filter.setPriority(Integer.MAX_VALUE);
        this.service.registerReceiver(receiver, filter);
        this.telephony = (TelephonyManager) this.service.getSystemService(Context.TELEPHONY_SERVICE);
        // Listening with LISTEN_CALL_STATE stays active until it is undone with LISTEN_NONE, as
        // release does.
        this.telephony.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Instance for ScreenStateMonitor
     */
    public static ScreenStateMonitor getInstance(PowerFastChargeService service) {
        // As with the other shared instances here, the service argument only matters on the first
        // call.
        if (instance == null) {
            instance = new ScreenStateMonitor(service);
        } else{
            return instance;
        }
        return instance;
    }

    /**
     * Field initializers run before the constructor body, so receiver and phoneListener already
     * exist when the constructor registers them.
     */
    private final BroadcastReceiver receiver = new DeviceEventReceiver(this,this);

    PhoneStateListener  phoneListener = new CallStateListener(this, this);

    /**
     * Returns whether a call is ringing or under way; it stays false until a call event arrives.
     */
    public boolean isInCall() {
        return inCall;
    }

    /**
     * release
     */
    public void release() {
        // The static reference is cleared first, so the instance is reset even if unregistering
        // below fails.
        instance = null;
        telephony.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        try {
            service.unregisterReceiver(receiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

/*
 * Keeps the inCall flag of a shared ScreenStateMonitor in step with telephony call-state
 * callbacks. DeviceEventReceiver checks isInCall() on its monitor before it shows the lock window.
 * A ringing call also sends the finish-quick-charging broadcast through the monitor's service.
 */
package com.quavilia.battery.receiver;

import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener {

    final ScreenStateMonitor parentState;
    final ScreenStateMonitor state;

    CallStateListener(ScreenStateMonitor parentState, ScreenStateMonitor state) {
        this.parentState = parentState;
        this.state = state;
    }

    @Override
    public void onCallStateChanged(int callState, String incomingNumber) {
        // inCall stays true from ringing or off-hook until idle. Ringing also ends quick
        // charging.
        switch (callState) {
            // Any state value other than these three leaves inCall as it was.
            case TelephonyManager.CALL_STATE_IDLE:
                state.inCall = false;
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                state.inCall = true;
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                state.inCall = true;
                state.service.sendBroadcast(new Intent("com.bat.battery.action_finish_quick_charging"));
                break;
        }
    }
}

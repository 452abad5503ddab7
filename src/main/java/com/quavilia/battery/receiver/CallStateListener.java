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
    public void onCallStateChanged(int state1, String incomingNumber) {
        // coverOpen stays true from ringing or off-hook until idle. Ringing also ends quick
        // charging.
        switch (state1) {
            case TelephonyManager.CALL_STATE_IDLE:
                state.coverOpen = false;
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                state.coverOpen = true;
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                state.coverOpen = true;
                state.service.sendBroadcast(new Intent("com.bat.battery.action_finish_quick_charging"));
                break;
        }
    }
}

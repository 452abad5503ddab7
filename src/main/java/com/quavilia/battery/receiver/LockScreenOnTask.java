/*
 * DeviceEventReceiver posts this one second after screen-on when the remote lock state is 1 and a
 * network is available. It shows LockWindowView with that action and prints any exception instead
 * of throwing it.
 */
package com.quavilia.battery.receiver;

import android.content.Context;

import com.quavilia.battery.lock.LockWindowView;

class LockScreenOnTask implements Runnable {
    final DeviceEventReceiver receiver;
    private final Context context;
    private final String action;

    LockScreenOnTask(DeviceEventReceiver receiver, Context context, String action) {
        this.receiver = receiver;
        this.context = context;
        this.action = action;
    }

    @Override
    public void run() {
        try {
            LockWindowView.show(context, action);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * DeviceEventReceiver posts this one second after screen-on while boost charging is on. It shows
 * LockWindowView with the screen-on action, and any exception is printed and dropped so it does
 * not reach the posting handler's looper.
 */
package com.quavilia.battery.receiver;

import android.content.Context;

import com.quavilia.battery.lock.LockWindowView;

class LockScreenOnDelayedTask implements Runnable {
    final DeviceEventReceiver receiver;
    private final Context context;
    private final String action;

    LockScreenOnDelayedTask(DeviceEventReceiver receiver, Context context, String action) {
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

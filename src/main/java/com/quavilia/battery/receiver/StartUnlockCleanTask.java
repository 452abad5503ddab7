/*
 * Posted three seconds after a user unlock when the remote unlock state is 1. It starts
 * UnLockCleanActivity from the receiver's non-Activity context, hence NEW_TASK, and prints any
 * failure.
 */
package com.quavilia.battery.receiver;

import android.content.Context;
import android.content.Intent;

import com.quavilia.battery.lock.UnLockCleanActivity;

class StartUnlockCleanTask implements Runnable {
    final DeviceEventReceiver receiver;
    private final Context context;

    StartUnlockCleanTask(DeviceEventReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            Intent lock = new Intent(context, UnLockCleanActivity.class);
            lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(lock);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * DeviceEventReceiver posts this three seconds after a user unlock when boost charging or local
 * unlock is on. It starts UnLockCleanActivity and prints any failure instead of throwing it.
 */
package com.quavilia.battery.receiver;

import android.content.Context;
import android.content.Intent;

import com.quavilia.battery.lock.UnLockCleanActivity;

class StartUnlockCleanRetryTask implements Runnable {
    final DeviceEventReceiver receiver;
    private final Context context;

    StartUnlockCleanRetryTask(DeviceEventReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            Intent lock = new Intent(context, UnLockCleanActivity.class);
            // The receiver's context is not an Activity, and starting an activity from such a
            // context requires NEW_TASK.
            lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(lock);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

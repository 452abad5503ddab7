/*
 * Runs one second after a plug-in while boost charging is on. It records "last_charge_status" as
 * 1, so later battery updates during the same plug-in do not schedule the window again, then shows
 * the lock window with the triggering action. Any exception is printed and dropped.
 */
package com.quavilia.battery.helper;

import android.content.Context;

import com.quavilia.battery.lock.LockWindowView;

class DelayedLockRetryTask implements Runnable {
    final ChargeReceiver receiver;
    private final Context context;
    private final String action;

    DelayedLockRetryTask(ChargeReceiver receiver, Context context, String action) {
        this.receiver = receiver;
        this.context = context;
        this.action = action;
    }

    @Override
    public void run() {
        try {
            PrefsHelper.getPrefs(context).edit().putInt("last_charge_status", 1).commit();
            LockWindowView.show(context, action);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

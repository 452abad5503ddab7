/*
 * Runs one second after a plug-in when the lock state is 1 and the network is available. It
 * records "last_charge_status" as 1, so later battery updates during the same plug-in skip it,
 * then shows the lock window. Any exception is printed and dropped.
 */
package com.quavilia.battery.helper;

import android.content.Context;

import com.quavilia.battery.lock.LockWindowView;

class DelayedLockTask implements Runnable {
    final ChargeReceiver receiver;
    private final Context context;
    private final String action;

    DelayedLockTask(ChargeReceiver receiver, Context context, String action) {
        this.receiver = receiver;
        this.context = context;
        this.action = action;
    }

    @Override
    public void run() {
        try {
            PrefsHelper.getPrefs(context).edit().putInt("last_charge_status", 1).commit();
            LockWindowView.show(context, action);//显示充电界面
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

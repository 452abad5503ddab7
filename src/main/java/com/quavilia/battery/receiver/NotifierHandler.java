/*
 * Turns queued messages into notification refreshes: a message whose what is 1 calls refresh on
 * the notifier, and any other code is ignored.
 */
package com.quavilia.battery.receiver;

import android.os.Handler;
import android.os.Message;

class NotifierHandler extends Handler {
    final BatteryNotifier notifier,outerNotifier;
    NotifierHandler(BatteryNotifier outerNotifier,BatteryNotifier notifier) {
        this.outerNotifier = outerNotifier;
        this.notifier = notifier;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                notifier.refresh();
                break;
            default:
                break;
        }
    }
}

/*
 * Retries broadcasts for TrickleController. When a send fails, sendSafely posts a message with
 * what 400 and the Intent as obj to run three seconds later. This handler passes it back to
 * sendSafely, which schedules another retry if the send fails again.
 */
package com.quavilia.battery.helper;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class ResendHandler extends Handler {
    final TrickleController owner;
    final TrickleController tricklecontroller;

    ResendHandler(TrickleController owner, TrickleController controller) {
        this.owner = owner;
        this.tricklecontroller = controller;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            case 400:
                this.tricklecontroller.sendSafely((Intent) message.obj);
                break;
        }
        super.handleMessage(message);
    }
}

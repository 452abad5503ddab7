/*
 * Touch listener that looks only at ACTION_DOWN events and always returns false. No touch is
 * consumed, so each one still reaches the view's own handling.
 */
package com.quavilia.battery.lock;

import android.view.MotionEvent;
import android.view.View;

final class FacebookTouchListener implements View.OnTouchListener {
    final UnLockCleanActivity activity;

    FacebookTouchListener(UnLockCleanActivity unLockCleanActivity) {
        this.activity = unLockCleanActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (v.getId()) {
            }
        }
        return false;
    }
}

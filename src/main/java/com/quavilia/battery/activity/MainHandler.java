/*
 * Main-thread handler for MainActivity that drops every message once the activity is finishing.
 * Message 2 sets modeSwitchState to 1. Message 18 carries a running-app count and animates the
 * warning text for 800 ms, from the activity's warning count up to that count plus the running
 * apps, with listeners for each frame and for the end.
 */
package com.quavilia.battery.activity;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class MainHandler extends Handler {
    MainHandler(MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (mainActivity.isFinishing())
            return;
        switch (msg.what) {
        case 2:
            mainActivity.modeSwitchState = 1;
            break;
        case 18: {
            // obj carries the running app count posted by CountUpdateTask
            int runningAppCount = (Integer) msg.obj;

            final int count = mainActivity.getWarningCount();

            // Skipped when warningText is missing or the two counts sum to 0. For example, a
            // warning count of 3 with 5 running apps animates from 3 to 8.
            if (null != mainActivity.warningText
                    && runningAppCount + count > 0) {
                mainActivity.warningText.setVisibility(View.VISIBLE);

                ValueAnimator valueAnimator = ValueAnimator.ofInt(
                        Integer.valueOf(count),
                        Integer.valueOf(count + runningAppCount));
                valueAnimator.setDuration(800);
                valueAnimator
                        .addUpdateListener(new HandlerAnimationUpdater(this));
                valueAnimator.addListener(new HandlerAnimationEndListener(this));
                valueAnimator.start();
            }
            break;
        }
        default:
            break;
        }
        super.handleMessage(msg);
    }

    final MainActivity mainActivity;
}

/*
 * Posted to run later; unless the activity is finishing, it hides the content frame and shows the
 * content dialog in its place.
 */
package com.quavilia.battery.lock;

import android.view.View;

final class DelayedShowTask implements Runnable {
    final UnLockCleanActivity activity;

    DelayedShowTask(UnLockCleanActivity unLockCleanActivity) {
        this.activity = unLockCleanActivity;
    }

    public void run() {
        if (activity.isFinishing()) {
            return;
        }

        activity.contentFrame.setVisibility(View.INVISIBLE);
        activity.showContentDialog();
    }
}

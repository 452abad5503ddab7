/*
 * Click listener that finishes the UnLockCleanActivity it was given, whichever view was clicked.
 */
package com.quavilia.battery.lock;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
    final UnLockCleanActivity activity;

    CloseClickListener2(UnLockCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

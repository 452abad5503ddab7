/*
 * Dismissing the dialog this listens to runs the activity's back-press handling, as if the Back
 * key had been pressed.
 */
package com.quavilia.battery.lock;

import android.content.DialogInterface;

class UnlockDismissListener implements DialogInterface.OnDismissListener {

    final UnLockCleanActivity activity;
    UnlockDismissListener(UnLockCleanActivity activity) { this.activity = activity; }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.onBackPressed();
    }
}

/*
 * Turns a dialog dismissal into the activity's back-press handling, so closing the dialog acts
 * like pressing Back.
 */
package com.quavilia.battery.lock;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {
    final UnLockCleanActivity activity;

    DismissListener(UnLockCleanActivity unLockCleanActivity) {
        this.activity = unLockCleanActivity;
    }

    public void onDismiss(DialogInterface dialog) {
        activity.onBackPressed();
    }
}

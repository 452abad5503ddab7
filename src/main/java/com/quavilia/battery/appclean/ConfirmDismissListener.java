/*
 * When the confirm dialog is dismissed, calls the activity's onBackPressed, which clears its view
 * references and finishes it.
 */
package com.quavilia.battery.appclean;

import android.content.DialogInterface;

class ConfirmDismissListener implements DialogInterface.OnDismissListener {

    final AppCleanActivity activity;

    ConfirmDismissListener(AppCleanActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.onBackPressed();
    }

}

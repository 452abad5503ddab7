/*
 * Once the result dialog is dismissed, calls the activity's onBackPressed, so the activity clears
 * its view references and finishes.
 */
package com.quavilia.battery.appclean;

import android.content.DialogInterface;

class ResultDismissListener implements DialogInterface.OnDismissListener {

    final AppCleanActivity activity;

    ResultDismissListener(AppCleanActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.onBackPressed();
    }
}

/*
 * Click handler for the result dialog's OK button; it finishes the AppCleanActivity it was created
 * with.
 */
package com.quavilia.battery.appclean;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final AppCleanActivity activity;

    FinishClickListener(AppCleanActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

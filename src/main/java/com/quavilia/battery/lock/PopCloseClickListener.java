/*
 * Closes the permission popup activity by calling finish on it when its close button is tapped.
 */
package com.quavilia.battery.lock;

import android.view.View;

class PopCloseClickListener implements View.OnClickListener {
    final PopPermissionActivity activity;

    PopCloseClickListener(PopPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

/*
 * Handles the close button of the tips alert. It turns the boost-charging setting off through
 * AppUtils, hides the alert layout, then closes the whole lock overlay through dismiss.
 */
package com.quavilia.battery.lock;

import android.view.View;
import android.widget.RelativeLayout;

import com.quavilia.battery.helper.AppUtils;

class CloseClickListener implements View.OnClickListener {
    private final RelativeLayout layout;
    final LockWindowView window;

    CloseClickListener(LockWindowView window, RelativeLayout layout) {
        this.window = window;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        AppUtils.setBoostCharging(window.context, false);
        layout.setVisibility(View.GONE);

        window.dismiss();
    }
}

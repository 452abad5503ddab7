/*
 * Hides the tips alert when its backdrop is tapped. showConfirmLayout sets it on the same layout
 * it hides, so the click closes only the alert.
 */
package com.quavilia.battery.lock;

import android.view.View;
import android.widget.RelativeLayout;

class OverlayClickListener implements View.OnClickListener {

    private final RelativeLayout layout;
    final LockWindowView window;

    OverlayClickListener(LockWindowView window, RelativeLayout layout) {
        this.window = window;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {

        layout.setVisibility(View.GONE);
    }
}

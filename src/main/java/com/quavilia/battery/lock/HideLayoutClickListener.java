/*
 * Handles the tips alert's cancel button by hiding the alert layout only. The overlay, its
 * receivers and the boost-charging setting are left as they are.
 */
package com.quavilia.battery.lock;

import android.view.View;
import android.widget.RelativeLayout;

class HideLayoutClickListener implements View.OnClickListener {
    private final RelativeLayout layout;
    final LockWindowView window;

    HideLayoutClickListener(LockWindowView window, RelativeLayout layout) {
        this.window = window;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.setVisibility(View.GONE);
    }
}

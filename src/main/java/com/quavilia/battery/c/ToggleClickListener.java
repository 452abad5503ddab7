package com.quavilia.battery.c;

import android.view.View;

/**
 * A tap on the ball's main view opens its menu when closed and closes it when open.
 */
class ToggleClickListener implements View.OnClickListener {

    final FloatingBall menu;

    ToggleClickListener(FloatingBall menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.setAttached(!menu.isAttached());
    }
}

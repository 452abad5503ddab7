package com.quavilia.battery.service;

import android.view.View;

/**
 * Detaches the ball first, then hides the window. Clearing floatingWindow lets the next home check
 * try to show it again.
 */
class HideWindowTask implements Runnable {
    final WindowStateCheckTask task;

    HideWindowTask(WindowStateCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.service.floatingBall != null && task.service.floatingBall.isAttached()) {
            task.service.floatingBall.setAttached(false);
        }

        if (task.service.floatingWindow != null && task.service.floatingWindow.isShown()) {
            task.service.floatingWindow.setVisibility(View.GONE);
        }

        task.service.floatingWindow = null;
    }
}

package com.quavilia.battery.service;

import android.view.View;

/**
 * Closes the ball's menu first, then hides the window and takes it off the screen. Clearing
 * floatingWindow lets the next home check show it again.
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
        if (task.service.floatingWindow != null) {
            task.service.floatingWindow.detach();
        }

        task.service.floatingWindow = null;
    }
}

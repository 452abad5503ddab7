/*
 * Posted on each tick while home shows and a window exists. It casts the window's content view to
 * the TextView that createWindow made and sets the current usage percent.
 */
package com.quavilia.battery.service;

import android.widget.TextView;

class UpdateMemoryTextTask implements Runnable {
    final WindowStateCheckTask task;

    UpdateMemoryTextTask(WindowStateCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ((TextView) task.service.floatingWindow.getContentView()).setText(WindowService.readMemoryUsage(task.service));
    }
}

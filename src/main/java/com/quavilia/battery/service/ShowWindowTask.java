/*
 * Runs on the main thread through WindowService's handler. createWindow returns at once if a
 * window already exists.
 */
package com.quavilia.battery.service;

class ShowWindowTask implements Runnable {
    final WindowStateCheckTask task;

    ShowWindowTask(WindowStateCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.service.createWindow();
    }
}

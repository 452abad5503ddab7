package com.quavilia.battery.service;

/**
 * Runs on the Timer thread and posts all view work to the service handler. Shows the window when
 * the launcher is on top and none exists. Hides it when the launcher leaves. Otherwise refreshes
 * the text. The check itself is WindowStateCheckTask's, which WindowService schedules.
 */
class WindowCheckTask extends WindowStateCheckTask {

    WindowCheckTask(WindowService service) {
        super(service);
    }
}

package com.quavilia.battery.service;

import java.util.TimerTask;

/**
 * Runs on the Timer thread and posts all view work to the service handler. Shows the window when
 * the launcher is on top and none exists. Hides it when the launcher leaves. Otherwise refreshes
 * the text.
 */
class WindowCheckTask extends TimerTask {
    final WindowService service;

    WindowCheckTask(WindowService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.isLauncherOnTop() && service.floatView == null) {
            service.handler.post(new ShowWindowTask(this));
        } else if (!service.isLauncherOnTop() && service.floatView != null) {
            service.handler.post(new HideWindowTask(this));
        } else if (service.isLauncherOnTop() && service.floatView != null) {
            service.handler.post(new UpdateMemoryTextTask(this));
        }
    }


}

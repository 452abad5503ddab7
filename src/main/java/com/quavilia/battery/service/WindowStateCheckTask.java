/*
 * Run by WindowService's Timer off the main thread. It posts ShowWindowTask when home is in front
 * and no window exists, HideWindowTask when home is gone but a window exists, and
 * UpdateMemoryTextTask when both hold; otherwise it posts nothing.
 */
package com.quavilia.battery.service;

import java.util.TimerTask;

class WindowStateCheckTask extends TimerTask {
    final WindowService service;

    WindowStateCheckTask(WindowService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.isHomeForeground() && service.floatingWindow == null) {
            service.uiHandler.post(new ShowWindowTask(this));
        } else if (!service.isHomeForeground() && service.floatingWindow != null) {
            service.uiHandler.post(new HideWindowTask(this));
        } else if (service.isHomeForeground() && service.floatingWindow != null) {
            service.uiHandler.post(new UpdateMemoryTextTask(this));
        }

    }
}

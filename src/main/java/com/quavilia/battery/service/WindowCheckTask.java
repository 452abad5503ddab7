package com.quavilia.battery.service;

/**
 * Runs on the Timer thread and posts all view work to the service handler. Shows the window when
 * the launcher is on top and none exists. Hides it when the launcher leaves. Otherwise refreshes
 * the text.
 */
class WindowCheckTask extends WindowStateCheckTask {

    WindowCheckTask(WindowService service) {
        super(service);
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

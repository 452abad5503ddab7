/*
 * Binder that WindowService returns from onBind; it only holds the service.
 */
package com.quavilia.battery.service;

import android.os.Binder;

public class WindowServiceBinder extends Binder {
    final WindowService service;

    public WindowServiceBinder(WindowService service) {
        this.service = service;
    }
}

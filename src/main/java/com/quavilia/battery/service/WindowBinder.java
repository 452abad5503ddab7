/*
 * Binder that only carries a reference to a WindowService.
 */
package com.quavilia.battery.service;

import android.os.Binder;

public class WindowBinder extends Binder {
    final WindowService service;

    public WindowBinder(WindowService service) {
        this.service = service;
    }
}

/*
 * PowerMarker holding two AppIconAdapter references; AppIconAdapter passes itself for both. It
 * adds no behaviour.
 */
package com.quavilia.battery.adapter;

import com.quavilia.battery.view.PowerMarker;

class AppIconCallback implements PowerMarker {
    AppIconCallback(AppIconAdapter appIconAdapter,
            AppIconAdapter iconAdapter) {
        this.owner = appIconAdapter;
        this.adapter = iconAdapter;
    }

    final AppIconAdapter adapter;
    final AppIconAdapter owner;
}

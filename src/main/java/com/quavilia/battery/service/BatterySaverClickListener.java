/*
 * Click handler for the floating ball's first sub-button. It opens SplashActivity in a new task,
 * clearing any existing one, with extras from=desktop and to=BatterySaverActivity. A service
 * context can start activities only with NEW_TASK.
 */
package com.quavilia.battery.service;

import android.content.Intent;
import android.view.View;

import com.quavilia.battery.activity.SplashActivity;

class BatterySaverClickListener implements View.OnClickListener {
    final WindowService service;

    BatterySaverClickListener(WindowService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(service, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("from", "desktop");
        intent.putExtra("to", "BatterySaverActivity");
        service.startActivity(intent);
    }
}

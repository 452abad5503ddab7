/*
 * Click handler for the floating ball's second sub-button. It matches the battery-saver handler
 * but passes to=ChargeActivity, launching SplashActivity as a new, cleared task from the service
 * context.
 */
package com.quavilia.battery.service;

import android.content.Intent;
import android.view.View;

import com.quavilia.battery.activity.SplashActivity;

class ChargeClickListener implements View.OnClickListener {
    final WindowService service;

    ChargeClickListener(WindowService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(service, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("from", "desktop");
        intent.putExtra("to", "ChargeActivity");
        service.startActivity(intent);
    }
}

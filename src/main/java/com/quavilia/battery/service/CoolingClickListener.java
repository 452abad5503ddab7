/*
 * Starts SplashActivity when clicked, with extras that name the desktop as the source and
 * CoolingActivity as the target.
 */
package com.quavilia.battery.service;

import android.content.Intent;
import android.view.View;

import com.quavilia.battery.activity.SplashActivity;

class CoolingClickListener implements View.OnClickListener {
    final WindowService service;

    CoolingClickListener(WindowService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(service, SplashActivity.class);
        // A Service context has no activity task, so NEW_TASK is required, and CLEAR_TASK clears
        // any existing task first.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("from", "desktop");
        intent.putExtra("to", "CoolingActivity");
        service.startActivity(intent);
    }
}

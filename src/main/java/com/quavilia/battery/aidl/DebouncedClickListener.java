/*
 * Ignores clicks that come within one second of the last accepted click and passes the rest to
 * onSingleClick.
 */
package com.quavilia.battery.aidl;

import android.view.View;

import java.util.Calendar;

public abstract class DebouncedClickListener implements View.OnClickListener {

    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        long time = Calendar.getInstance().getTimeInMillis();

        // A gap of exactly 1000 ms is still dropped.
        if (time - lastClickTime > 1000) {
            lastClickTime = time;
            onSingleClick(view);
        }
    }

    public abstract void onSingleClick(View view);
}

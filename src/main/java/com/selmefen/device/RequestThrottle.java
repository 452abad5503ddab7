/*
 * Per-type rate limiter that lets a request through only when its interval has passed since the
 * last allowed one.
 */
package com.selmefen.device;

import android.content.Context;

import com.quavilia.battery.helper.AppUtils;

public class RequestThrottle {
    private long intervalMillis = 30 * 1000;
    private long lastFired;
    private long lastCheck;
    private Context context;

    public RequestThrottle(Context context, int adType) {
        // The remote interval is in seconds: 45 becomes 45000 ms, while 0 or less keeps the 30 s
        // default.
        long interval = AppUtils.getAdReqInterval(context, adType);
        if (interval > 0) {
            intervalMillis = interval * 1000;
        }
        this.context = context;
    }
    public boolean isIntervalElapsed () {
        lastCheck = System.currentTimeMillis();
        // lastFired starts at 0, so the first check always passes; with a 30 s interval a check 10
        // s after a pass fails and does not move lastFired.
        if (lastCheck - lastFired >= intervalMillis) {
            lastFired = lastCheck;
            return true;
        }
        return false;
    }
}

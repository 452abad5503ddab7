/*
 * Process-wide singleton that starts a new StatsUploadThread each time report is called while
 * reporting is enabled.
 */
package com.quavilia.battery.net;

import android.content.Context;

import com.quavilia.battery.helper.CommonUtils;

public class StatsReporter {
    private static StatsReporter instance = null;
    Context appContext;
    String channel;

    private StatsReporter(Context ctx, String ch) {
        appContext = ctx.getApplicationContext();
        channel = ch;
    }

    /**
     * The arguments only matter on the first call; later calls return the first instance
     * unchanged, whatever channel they pass.
     */
    public static synchronized StatsReporter getInstance(Context ctx, String ch) {
        if (instance == null) {
            instance = new StatsReporter(ctx, ch);
        }
        return instance;
    }

    public void report() {
        if (CommonUtils.isReportEnabled()) {
            new StatsUploadThread(this).start();
        }
    }
}

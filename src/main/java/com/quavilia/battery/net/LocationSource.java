package com.quavilia.battery.net;

import android.content.Context;

/**
 * Looks up the device's country from its public address: fetch() starts a CountryInfoThread,
 * which stores the answer as config/location_info. One instance per process, holding the
 * application context.
 */
public class LocationSource {
    private static LocationSource instance = null;
    Context appContext;

    private LocationSource(Context ctx) {
        appContext = ctx.getApplicationContext();
    }

    public static synchronized LocationSource getInstance(Context ctx) {
        if (instance == null) {
            instance = new LocationSource(ctx);
        }
        return instance;
    }

    public void fetch() {
        new CountryInfoThread(this).start();
    }
}

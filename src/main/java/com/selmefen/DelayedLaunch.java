/*
 * Deferred stats report, posted by SdkInitializer after a location fetch starts when no country is
 * saved.
 */
package com.selmefen;

import android.content.Context;

import com.quavilia.battery.net.StatsReporter;

class DelayedLaunch implements Runnable {

    private final Context context;

    DelayedLaunch(Context context) {
        this.context = context;
    }

    @Override
    public void run () {
        // The application class's simple name is passed as the reporter's second argument.
        StatsReporter.getInstance(context, context.getApplicationContext().getClass().getSimpleName()).report();
    }
}

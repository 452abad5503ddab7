/*
 * Runnable that calls optimizeNext on the battery saver activity when run, moving it on to its
 * next step.
 */
package com.quavilia.battery.activity;

class EmptyStateRetryTask implements Runnable {
    final BatterySaverActivity owner;
    final BatterySaverActivity activity;

    EmptyStateRetryTask(BatterySaverActivity owner, BatterySaverActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.optimizeNext();
    }
}

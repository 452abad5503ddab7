/*
 * Runnable that advances the battery saver activity to its next step by calling optimizeNext when
 * it is run.
 */
package com.quavilia.battery.activity;

class EmptyStateTask implements Runnable {
    final BatterySaverActivity owner;
    final BatterySaverActivity activity;

    EmptyStateTask(BatterySaverActivity owner, BatterySaverActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.optimizeNext();
    }
}

/*
 * Runnable that calls optimizeOne on the battery saver activity, the same call the scan result
 * tasks make after recording package names.
 */
package com.quavilia.battery.activity;

class ItemsStateTask implements Runnable {
    final BatterySaverActivity owner;
    final BatterySaverActivity activity;

    ItemsStateTask(BatterySaverActivity owner, BatterySaverActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.optimizeOne();
    }
}

/*
 * Runnable that closes the mode switch activity by calling its finish method when run.
 */
package com.quavilia.battery.activity;

class FinishActivityTask implements Runnable {
    final ModeSwitchActivity activity;

    FinishActivityTask(ModeSwitchActivity modeSwitchActivity) {
        this.activity = modeSwitchActivity;
    }
    @Override
    public void run() {
        activity.finish();
    }
}

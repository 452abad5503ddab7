/*
 * Runnable whose single action is to call startExitAnimation on the cooling result activity.
 */
package com.quavilia.battery.activity;

class CoolingResultTask implements Runnable {
    final CoolingResultActivity activity;

    CoolingResultTask(CoolingResultActivity coolingResultActivity) {
        this.activity = coolingResultActivity;
    }
    @Override
    public void run() {
        activity.startExitAnimation();
    }
}

/*
 * Posted once from PowerFastChargeService.onCreate. Turning the notifier off and then on leaves it
 * enabled whatever its prior state.
 */
package com.quavilia.battery.service;

class PowerServiceRefreshTask implements Runnable {
    final PowerFastChargeService service;

    PowerServiceRefreshTask(PowerFastChargeService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.applyFastCharge(false);
        service.applyFastCharge(true);
    }
}

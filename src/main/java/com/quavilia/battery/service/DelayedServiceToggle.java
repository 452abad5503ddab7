/*
 * Runnable that turns the service's fast charge off and then back on, always in that order.
 */
package com.quavilia.battery.service;

class DelayedServiceToggle implements Runnable {
    final PowerFastChargeService service;

    DelayedServiceToggle(PowerFastChargeService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.applyFastCharge(false);
        service.applyFastCharge(true);
    }
}

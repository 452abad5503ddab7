/*
 * Relays one ad's load and display events to its sequence manager. Each load outcome sets the ad's
 * state, logs it with the manager's position, then calls advance so the manager can decide whether
 * to show items or start the next group. Display events are forwarded as posted listener
 * notifications and logged as stats.
 */
package com.galnora.adloaders;

import com.selmefen.device.AdStats;
import com.quavilia.battery.helper.AppUtils;

class AdEventCallback implements AdCallback {
    final AdGroupRunnable runner;
    private final BaseAd ad;

    AdEventCallback(AdGroupRunnable runner, BaseAd ad) {
        this.runner = runner;
        this.ad = ad;
    }

    @Override
    public void onFailed(String msg) {
        ad.state = BaseAd.STATE_LOAD_FAILED;
        AdStats.logLoadError(runner.manager.position, ad.getSource(), ad.getType(), msg);
        // advance runs after the state is written, because it counts finished ads and loaded items
        // from those states.
        runner.manager.advance();
    }

    @Override
    public void onLoaded() {
        ad.state = BaseAd.STATE_LOAD_SUCCESS;
        // Stamped only on success; BaseAd.reset sets it back to zero.
        ad.timestamp = System.currentTimeMillis();
        AdStats.logLoad(runner.manager.position, ad.getSource(), ad.getType());
        runner.manager.advance();
    }

    @Override
    public void onLeftApplication() {
        // Leaving the app is reported through the manager's failed notification, then logged as a
        // click.
        runner.manager.notifyFailed();
        AdStats.logClick(runner.manager.position, ad.getSource(), ad.getType());
    }

    @Override
    public void onOpened() {
        // An opened ad is reported through the manager's closed notification, then logged as a
        // show.
        runner.manager.notifyClosed();
        AdStats.logShow(runner.manager.position, ad.getSource(), ad.getType());
        // Sources 2, 8 and 12 bump one named show counter and sources 3 and 9 another; any other
        // source bumps neither.
        if (ad.getSource() == 2 || ad.getSource() == 8 || ad.getSource() == 12)
            AppUtils.incrementAdShowCount("facebook");
        if (ad.getSource() == 3 || ad.getSource() == 9)
            AppUtils.incrementAdShowCount("admob");

    }

    @Override
    public void onClosed() {
        // A closed ad is reported through the manager's clicked notification.
        runner.manager.notifyClicked();
    }
}

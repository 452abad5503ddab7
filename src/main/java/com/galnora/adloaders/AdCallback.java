package com.galnora.adloaders;

/**
 * What a loader reports to its manager. Load results come from the loader's own thread; the
 * display events come from the UI.
 */
public interface AdCallback {
    /**
     * The load ended without an ad; msg says why.
     */
    void onFailed(String msg);

    /**
     * The load ended with an ad, already stored through setItem.
     */
    void onLoaded();

    /**
     * The user tapped the ad and is taken out of the app to its click URL.
     */
    void onLeftApplication();

    /**
     * The ad's view was put on screen.
     */
    void onOpened();

    /**
     * The ad was dismissed or destroyed.
     */
    void onClosed();
}

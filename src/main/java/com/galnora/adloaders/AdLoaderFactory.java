package com.galnora.adloaders;

import com.quavilia.battery.db.ItemInteraction;

/**
 * Makes the loader for one strategy row. Only the AppLovin source (4) has loaders here: type 3 is
 * the native ad, type 4 the full-screen interstitial. Any other pair gives null, which the manager
 * logs and skips.
 */
public class AdLoaderFactory {
    /**
     * Placements sent when the strategy table holds no tag for the row.
     */
    static final String DEFAULT_NATIVE_ID = "native";
    static final String DEFAULT_INTERSTITIAL_ID = "interstitial";

    public static BaseAd createLoader(ItemInteraction item) {
        if (item == null || item.source != 4) {
            return null;
        }
        switch (item.type) {
            case 3:
                return new AppLovinAd(DEFAULT_NATIVE_ID);
            case 4:
                return new InterstitialAd2(DEFAULT_INTERSTITIAL_ID);
            default:
                return null;
        }
    }
}

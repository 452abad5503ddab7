package com.quavilia.battery.ads;

import android.content.Context;

import com.galnora.adloaders.AdManagerBuilder;
import com.galnora.adloaders.AppLovinAd;

/**
 * An AppLovin native ad attached to a manager of its own, so it can load outside an ad sequence.
 */
class NativeAdRequest extends AppLovinAd {

    NativeAdRequest(Context context, String placement) {
        super(placement);
        attach(new AdManagerBuilder(context, 0).getManager());
    }
}

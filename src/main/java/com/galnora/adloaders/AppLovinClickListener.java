package com.galnora.adloaders;

import android.view.View;

import com.selmefen.device.Prefs;

/**
 * Handles a click on a bound native ad: it first reports leaving the app through the ad's stored
 * callback, then opens the click URL, ignoring any error thrown while opening it.
 */
class AppLovinClickListener implements View.OnClickListener {
    final AppLovinViewHolder holder;
    private final AdInfo ad;

    AppLovinClickListener(AppLovinViewHolder holder, AdInfo ad) {
        this.holder = holder;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        holder.ad.listener2.onLeftApplication();
        try {
            Prefs.openUrl(holder.ad.context3, null, ad.clickUrl);
        } catch (Exception e) {
        } catch (Throwable e) {
        }
    }
}

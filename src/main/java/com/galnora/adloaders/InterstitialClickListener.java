/*
 * Opens the interstitial's click URL and then, in the finally block, reports leaving the app
 * through InterstitialAd2's shared callback, so the report happens even when opening fails. That
 * callback belongs to the ad that most recently started loading.
 */
package com.galnora.adloaders;

import android.view.View;

import com.selmefen.device.Prefs;

class InterstitialClickListener implements View.OnClickListener {
    final InterstitialViewHolder holder;
    private final AdInfo ad;

    InterstitialClickListener(InterstitialViewHolder holder, AdInfo ad) {
        this.holder = holder;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        try {
            Prefs.openUrl(holder.ad.context, null, ad.clickUrl);
        } catch (Exception e) {
        } catch (Throwable e) {
        } finally {
            InterstitialAd2.sharedListener.onLeftApplication();
        }
    }
}

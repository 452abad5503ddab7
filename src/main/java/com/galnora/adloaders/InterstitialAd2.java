/*
 * Loads like AppLovinAd but can show full-screen. Given a container, it shows in place; without
 * one, it starts AdActivity with the position, source, type and fallback tag as extras. The ad
 * that most recently started loading is published in static fields, along with its callback, so
 * code without a reference can reach both; destroy clears currentAd.
 */
package com.galnora.adloaders;

import android.content.Intent;
import android.view.ViewGroup;

import com.galnora.ads.act.AdActivity;

public class InterstitialAd2 extends AppLovinAd {
	public InterstitialAd2(String tag) {
		super(tag);
	}

	public static AdCallback sharedListener;
	public static BaseAd currentAd;

	@Override
	public void setListener(int position, AdCallback listener) {
		super.setListener(position, listener);
		sharedListener = listener;
		currentAd = this;
	}

	@Override
	public void show(ViewGroup adContainer) {
		if (adContainer != null) {
			super.show(adContainer);
		} else {
			Intent intent = new Intent(context, AdActivity.class);
			// NEW_TASK is required when context is not an Activity; CLEAR_TOP drops activities
			// above an existing AdActivity.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("key_position", manager.getPosition());
			intent.putExtra("key_source", getSource());
			intent.putExtra("key_type", getType());
            intent.putExtra("key_default_id", fallbackTag);
			context.startActivity(intent);
		}
	}

	@Override
	public int getType() {
		return 4;
	}

	@Override
	public AdViewHolder createViewHolder() {
		return new InterstitialViewHolder(this);
	}

    @Override
    public void destroy() {
        super.destroy();
        currentAd = null;
    }
}

/*
 * Base for each ad network wrapper: it keeps the host activity, a country lookup, the AdId and the
 * listener that AdManager.addAd installs. The constructor calls the subclass's initLayout before
 * the subclass constructor body runs.
 */
package com.ads;

import android.app.Activity;

import com.quavilia.battery.ads.CountryConfig;
import com.quavilia.battery.db.OrmDBHelper;

public abstract class AbstractAd implements AdNetwork {
	protected Activity activity;
	protected CountryConfig countryConfig;
	protected AdId adId;
	protected AdReadyListener listener;

	public AbstractAd(Activity activity, int layoutId) {
		super();
		this.activity = activity;
		countryConfig = new CountryConfig(activity);

		initLayout(layoutId);
	}

	public abstract void initLayout(int layoutId);

	public void setAdId(AdId id) {
		this.adId = id;
	}

	protected void setListener(AdReadyListener listener) {
		this.listener = listener;
	}

	/**
	 * Throws IllegalStateException unless setAdId ran first. Otherwise it reads the stored tag for
	 * the id's position, type and source.
	 */
	protected String resolveAdTag() {
		if (adId == null) {
			throw new IllegalStateException("未获得 adid");
		}
		return OrmDBHelper.getHelper().getAdStrategyBeanDao().getInteractionTag(adId.position, adId.type, adId.source);
	}

}

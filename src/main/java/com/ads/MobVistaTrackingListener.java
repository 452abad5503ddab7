/*
 * Tracking listener that load attaches to the Mobvista handler. Every redirection, loading and
 * download callback is empty, so these events have no effect here.
 */
package com.ads;

import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;

class MobVistaTrackingListener implements MvNativeHandler.NativeTrackingListener {

	final MobVistaAd owner;

	MobVistaTrackingListener(MobVistaAd ad) {
		owner = ad;
	}

	/**
	 * Returning false leaves the SDK's default loading dialog in place.
	 */
	public boolean onInterceptDefaultLoadingDialog() {
		return false;
	}

	public void onShowLoading(Campaign paramCampaign) {
	}

	public void onDismissLoading(Campaign paramCampaign) {
	}

	public void onStartRedirection(Campaign paramCampaign, String paramString) {
	}

	public void onFinishRedirection(Campaign paramCampaign, String paramString) {
	}

	public void onRedirectionFailed(Campaign paramCampaign, String paramString) {
	}

	public void onDownloadStart(Campaign paramCampaign) {
	}

	public void onDownloadProgress(int paramInt) {
	}

	public void onDownloadFinish(Campaign paramCampaign) {
	}

}

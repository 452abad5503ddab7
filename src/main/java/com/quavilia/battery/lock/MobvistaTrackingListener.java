/*
 * Tracking listener for Mobvista native ads. Every download, loading and redirection callback is
 * left empty, so these events pass without any effect here.
 */
package com.quavilia.battery.lock;

import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;

final class MobvistaTrackingListener implements MvNativeHandler.NativeTrackingListener {
    final UnLockCleanActivity activity;

    MobvistaTrackingListener(UnLockCleanActivity unLockCleanActivity) {
        this.activity = unLockCleanActivity;
    }

    public void onDismissLoading(Campaign campaign) {
    }

    public void onDownloadFinish(Campaign campaign) {
    }

    public void onDownloadProgress(int i) {
    }

    public void onDownloadStart(Campaign campaign) {
    }

    public void onFinishRedirection(Campaign campaign, String s) {
    }

    /**
     * Returning false tells the SDK this listener does not take over its default loading dialog,
     * so the SDK keeps showing its own.
     */
    public boolean onInterceptDefaultLoadingDialog() {
        return false;
    }

    public void onRedirectionFailed(Campaign campaign, String s) {
    }

    public void onShowLoading(Campaign campaign) {
    }

    public void onStartRedirection(Campaign campaign, String s) {
    }
}

/*
 * Forwards the progress view's finish callback to the cooling activity, which then shows its
 * result through openResult.
 */
package com.quavilia.battery.activity;

import com.quavilia.battery.view.ProgressListener;

class CoolingCallback implements ProgressListener {
    final CoolingActivity activity;
    CoolingCallback(final CoolingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFinished() {
        activity.openResult();
    }
}

package com.galnora.ads.act;

import android.view.View;

/**
 * The interstitial's close control: finishing the activity destroys the ad (see onDestroy).
 */
class AdCloseListener implements View.OnClickListener {
    final AdActivity activity;

    AdCloseListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

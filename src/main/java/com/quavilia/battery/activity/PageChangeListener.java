package com.quavilia.battery.activity;

import android.support.v4.view.ViewPager;

/**
 * Page 0 is the info page: reaching it closes the charging screen. Page 1 tells the charging
 * fragment it is showing.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final FastChargingActivity ownerActivity;
    final FastChargingActivity activity;

    PageChangeListener(FastChargingActivity ownerActivity, FastChargingActivity activity) {
        this.ownerActivity = ownerActivity;
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            activity.finish();
        } else if (position == 1) {
            activity.chargingFragment.onSelected();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

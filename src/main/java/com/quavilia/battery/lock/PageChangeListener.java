/*
 * Closes the lock overlay when the user swipes to pager position 0, the info page. It then sets
 * the pager back to position 1 so the status page is current again. Scroll callbacks are ignored.
 */
package com.quavilia.battery.lock;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    private final ViewPager pager;
    final LockWindowView window;

    PageChangeListener(LockWindowView window,ViewPager pager) {
        this.window = window;
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            window.dismiss();
            pager.setCurrentItem(1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

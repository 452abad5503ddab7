/*
 * Keeps PowerModeActivity's tab titles in step with its ViewPager. When a page is selected, it
 * recolours the old and new tabs, records the new current page and passes it to the optional page
 * listener. Scroll callbacks do nothing.
 */
package com.quavilia.battery.activity;

import android.support.v4.view.ViewPager;

import com.quavilia.battery.R;

class PowerModePageChangeListener implements ViewPager.OnPageChangeListener {
  final PowerModeActivity outerActivity;
  final PowerModeActivity powerModeActivity;

  PowerModePageChangeListener(PowerModeActivity outerActivity,
      PowerModeActivity powerModeActivity) {
    this.outerActivity = outerActivity;
    this.powerModeActivity = powerModeActivity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset,
      int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    // currentPage still holds the previous page here, so this recolouring must run before it is
    // overwritten. tabTitles needs an entry for every page index.
    powerModeActivity.tabTitles[powerModeActivity.currentPage]
        .setTextColor(powerModeActivity.getResources().getColor(R.color.tab_text_color1));
    powerModeActivity.tabTitles[position].setTextColor(powerModeActivity.getResources().getColor(R.color.tab_text_color2));
    powerModeActivity.currentPage = position;
    // pageListener may be null, and when set it is told after currentPage has changed.
    if (powerModeActivity.pageListener != null) {
      powerModeActivity.pageListener.onPageChanged(powerModeActivity.currentPage);
    }

  }
}

/*
 * Supplies PowerModeActivity's two fragments, built beforehand, to its ViewPager: index 0 gives
 * firstPageFragment and index 1 gives secondPageFragment.
 */
package com.quavilia.battery.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class PowerModePagerAdapter extends FragmentPagerAdapter {
  final PowerModeActivity outerActivity;
  final PowerModeActivity powerModeActivity;

  PowerModePagerAdapter(PowerModeActivity outerActivity,
      PowerModeActivity powerModeActivity, FragmentManager fragmentManager) {
    super(fragmentManager);
    this.outerActivity = outerActivity;
    this.powerModeActivity = powerModeActivity;
  }

  @Override
  public Fragment getItem(int index) {
    Fragment f = null;
    // Any index other than 0 or 1 returns null, and getCount reports 2 so the pager asks only for
    // those two.
    switch (index) {
      case 0:
        f = powerModeActivity.firstPageFragment;
        break;
      case 1:
        f = powerModeActivity.secondPageFragment;
        break;
    }
    return f;
  }

  @Override
  public int getCount() {
    return 2;
  }
}

/*
 * Ad click callback that releases AdCacheService entry 7, the same id SplashActivity preloads in
 * onCreate and releases in onDestroy.
 */
package com.quavilia.battery.activity;

import com.selmefen.AdCacheService;
import com.galnora.adloaders.ClickedListener;

class MainAdCloseListener implements ClickedListener {

  final MainActivity activity;

  MainAdCloseListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClicked() {
    AdCacheService.release(7);
  }
}

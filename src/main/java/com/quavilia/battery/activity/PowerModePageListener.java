package com.quavilia.battery.activity;

/**
 * Told by PowerModePageChangeListener which page of the power-mode screen is now selected.
 */
interface PowerModePageListener {
  void onPageChanged(int page);
}

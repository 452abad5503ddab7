/*
 * Forwards each mode number reported through ModeChangeListener straight to
 * powerModeActivity.applyMode, with no filtering, so a repeated mode is applied again.
 */
package com.quavilia.battery.activity;

import com.quavilia.battery.view.ModeChangeListener;

class PowerModeCallbackListener implements ModeChangeListener {
  final PowerModeActivity outerActivity;
  final PowerModeActivity powerModeActivity;

  PowerModeCallbackListener(PowerModeActivity outerActivity,
      PowerModeActivity powerModeActivity) {
    this.outerActivity = outerActivity;
    this.powerModeActivity = powerModeActivity;
  }

  @Override
  public void onModeChanged(int mode) {
    powerModeActivity.applyMode(mode);
  }
}

/*
 * Main screen click handler that opens CoolingActivity, overriding onSingleClick from
 * DebouncedClickListener rather than onClick.
 */
package com.quavilia.battery.activity;

import android.content.Intent;
import android.view.View;

import com.quavilia.battery.aidl.DebouncedClickListener;

class MainCoolingClickListener extends DebouncedClickListener {

  final MainActivity activity;

  MainCoolingClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSingleClick(View view) {
    Intent intent = new Intent(activity, CoolingActivity.class);
    activity.startActivity(intent);
  }
}

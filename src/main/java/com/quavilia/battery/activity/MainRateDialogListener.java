/*
 * Dialog button listener for MainActivity that passes the app's own package name to
 * AppUtils.openMarket and then dismisses the dialog it was given.
 */
package com.quavilia.battery.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.quavilia.battery.helper.AppUtils;

class MainRateDialogListener implements OnClickListener {
  final MainActivity activity;
  private final AlertDialog dialog;

  MainRateDialogListener(MainActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    AppUtils.openMarket(activity.getPackageName());
    dialog.dismiss();
  }
}

/*
 * Click listener for a MainActivity dialog button that only dismisses the AlertDialog it was built
 * with, closing it without any other action.
 */
package com.quavilia.battery.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class MainCancelDialogListener implements OnClickListener  {
  final MainActivity activity;
  private final AlertDialog dialog;

  MainCancelDialogListener(MainActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }
  @Override
  public void onClick(View v) {
    this.dialog.dismiss();
  }
}

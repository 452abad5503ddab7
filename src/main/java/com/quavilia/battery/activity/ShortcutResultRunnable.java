/*
 * Delayed step posted by ShortcutAnimatorListener that opens SaverResultActivity as a new task and
 * then finishes ShortcutActivity.
 */
package com.quavilia.battery.activity;

import android.content.Intent;

class ShortcutResultRunnable implements Runnable {
  final ShortcutAnimatorListener listener;

  ShortcutResultRunnable(ShortcutAnimatorListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    // open the result screen and close this one
    Intent i = new Intent(listener.activity, SaverResultActivity.class);
    // NEW_TASK is set so the result screen starts in a task of its own, and the shortcut screen is
    // finished right after.
    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    this.listener.activity.startActivity(i);
    this.listener.activity.finish();
  }
}

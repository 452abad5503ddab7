/*
 * Runnable that waits two seconds and then sends message 2 to MainActivity's updateHandler.
 */
package com.quavilia.battery.activity;

import android.os.Message;

class MainDelayTask implements Runnable {

  final MainActivity activity;

  MainDelayTask(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    Message msg = new Message();
    msg.what = 2;
    try {
      // Sleep blocks whichever thread runs this for 2000 ms. An interrupt only cuts the wait
      // short, and the message is still sent.
      Thread.sleep(2000L);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    activity.updateHandler.sendMessage(msg);
  }
}

/*
 * Counts MainActivity's running apps and posts that count as message 18 to the activity's
 * updateHandler, where MainHandler animates the warning total.
 */
package com.quavilia.battery.activity;

import android.os.Message;

class CountUpdateTask implements Runnable {
    final MainActivity mainActivity;

    CountUpdateTask(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        Message m = new Message();
        m.what = 18;
        m.obj = mainActivity.getRunningApps().size();
        mainActivity.updateHandler.sendMessage(m);
    }
}

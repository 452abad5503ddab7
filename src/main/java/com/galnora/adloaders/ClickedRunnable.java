/*
 * Runs the manager's clicked listener on the handler's thread, checking it again at run time,
 * since it may have been cleared after posting.
 */
package com.galnora.adloaders;

class ClickedRunnable implements Runnable {
    final AdSequenceManager manager;

    ClickedRunnable(AdSequenceManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.clickedListener != null) {
            manager.clickedListener.onClicked();
        }
    }
}

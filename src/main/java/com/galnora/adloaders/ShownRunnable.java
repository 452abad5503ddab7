/*
 * Runs the manager's shown listener on the handler's thread, checking it again at run time, since
 * it may have been cleared after posting.
 */
package com.galnora.adloaders;

class ShownRunnable implements Runnable {
    final AdSequenceManager manager;

    ShownRunnable(AdSequenceManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.shownListener != null) {
            manager.shownListener.onShown();
        }
    }
}

/*
 * Runs the manager's closed listener on the handler's thread, checking it again at run time, since
 * it may have been cleared after posting.
 */
package com.galnora.adloaders;

class ClosedRunnable implements Runnable {
    final AdSequenceManager manager;

    ClosedRunnable(AdSequenceManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.closedListener != null) {
            manager.closedListener.onClosed();
        }
    }
}

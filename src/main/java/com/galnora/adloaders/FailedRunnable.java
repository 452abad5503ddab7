/*
 * Runs the manager's failed listener on the handler's thread, checking it again at run time, since
 * it may have been cleared after posting.
 */
package com.galnora.adloaders;

class FailedRunnable implements Runnable {
    final AdSequenceManager manager;

    FailedRunnable(AdSequenceManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.failedListener != null) {
            manager.failedListener.onFailed();
        }
    }
}

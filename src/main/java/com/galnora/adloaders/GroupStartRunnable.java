/*
 * Posted by advance once the running group has loaded items: it requests the shown notification
 * and clears the manager's loading flag.
 */
package com.galnora.adloaders;

class GroupStartRunnable implements Runnable {
    final AdSequenceManager manager;

    GroupStartRunnable(AdSequenceManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.notifyShown();
        manager.loading = false;
    }
}

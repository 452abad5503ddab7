package server;

import java.util.concurrent.ThreadFactory;

/** Request threads that do not keep the JVM alive. */
class DaemonThreads implements ThreadFactory {
    @Override
    public Thread newThread(Runnable task) {
        Thread thread = new Thread(task, "stub-server");
        thread.setDaemon(true);
        return thread;
    }
}

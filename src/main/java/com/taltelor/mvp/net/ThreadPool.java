package com.taltelor.mvp.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The threads that network requests run on. restart() drops the pending ones.
 */
public class ThreadPool {

    private static ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized void execute(Runnable task) {
        executor.execute(task);
    }

    public static synchronized void restart() {
        executor.shutdownNow();
        executor = Executors.newCachedThreadPool();
    }
}

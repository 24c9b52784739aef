/*
 * Creates one shared instance on first use. It holds a cached thread pool that starts new threads
 * when none are idle and reuses idle ones, and executeTask hands each Runnable straight to that
 * pool.
 */
package com.jalsafen.pay.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One thread pool of the pay module for its background work (network and socket tasks).
 */
public final class ThreadPoolManager {

    private static volatile ThreadPoolManager instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        // The volatile field lets this outer check skip the lock once the instance exists. The
        // inner check stops two threads that both saw null from creating two pools.
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public void executeTask(Runnable task) {
        executor.execute(task);
    }
}

/*
 * Keeps one process-wide single-thread executor behind a double-checked, lazily created singleton,
 * and queues submitted Runnables on it.
 */
package com.garsavel.merchantassistant.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background tasks for the app, such as the draft (memento) stores. newInstance gives the one
 * shared manager; its single worker runs the tasks in the order they were added, so a later change
 * to a draft is never overtaken by an earlier one.
 */
public final class KMThreadPoolManager {

    /**
     * volatile makes the fully built instance visible to threads that skip the synchronized block.
     */
    private static volatile KMThreadPoolManager instance;

    /**
     * If a task throws, the executor replaces its worker thread and later tasks still run.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private KMThreadPoolManager() {
    }

    public static KMThreadPoolManager newInstance() {
        if (instance == null) {
            synchronized (KMThreadPoolManager.class) {
                if (instance == null) {
                    instance = new KMThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public void addExecuteTask(Runnable task) {
        // Null tasks are dropped here, because execute would throw on them.
        if (task != null) {
            executor.execute(task);
        }
    }
}

/*
 * Submits BaseTask objects to a thread pool at most once each, recording each Future in futures
 * under the pool's monitor.
 */
package app.core;

import app.task.Scheduler;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class TaskPool {
    public ThreadPoolExecutor executor;
    public Scheduler scheduler;
    public ConcurrentHashMap futures;

    public final void submitTask(BaseTask task) {
        boolean queued;
        synchronized(this) {
            try {
                // Keys use the task's equals and hashCode; a task already present is skipped even
                // if its earlier run has finished, as long as its entry remains.
                queued = this.futures.containsKey(task);
            } catch (Throwable e) {
                ErrorLogger.logError("TPool", "contain", e);
                e.printStackTrace();
                queued = false;
            }
        }

        if (queued) {
            return;
        }

        ThreadPoolExecutor pool = this.executor;
        // Tasks are dropped without logging when no executor is set or it has been shut down.
        if (pool == null || pool.isShutdown()) {
            return;
        }

        // The scheduler is attached before submission, so the task has it when the executor runs
        // it.
        task.scheduler = this.scheduler;
        Future future;
        try {
            future = this.executor.submit(task);
        } catch (RejectedExecutionException e) {
            ErrorLogger.logError("TPool", "addTask", e);
            return;
        }

        if (future != null) {
            this.addFuture(task, future);
        }
    }

    public final synchronized void addFuture(BaseTask task, Future future) {
        try {
            this.futures.put(task, future);
        } catch (Throwable e) {
            ErrorLogger.logError("TPool", "addQueue", e);
            e.printStackTrace();
        }

    }
}

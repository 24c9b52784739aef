/*
 * Holds two lazily created, process-wide pools: a bounded general executor and a scheduled
 * executor. Each getter builds its pool on the first call and returns that same instance
 * afterwards.
 */
package cn.calmebex.yoyocore.utils.yoyo;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理, 线程执行工具
 *
 */
public class ThreadManager {

    // 线程池执行者
    private static ExecutorService executorService;

    private static ScheduledExecutorService scheduleExecutorService;

    public static ExecutorService getExecutorService() {
        if (executorService == null) {
            // With long tasks, calls 1–5 start core threads and 6–10 wait in the queue. Calls
            // 11–37 add threads up to the 32-thread limit. On call 38 the oldest queued task is
            // dropped without notice to make room.
            executorService = new ThreadPoolExecutor(5, 32, 60, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(
                    5), new ThreadPoolExecutor.DiscardOldestPolicy());
        }
        return executorService;
    }

    public static ScheduledExecutorService getScheduleExecutorService() {
        if (scheduleExecutorService == null) {
            // Keeps five core threads for delayed and periodic work.
            scheduleExecutorService = Executors.newScheduledThreadPool(5);
        }
        return scheduleExecutorService;
    }

}

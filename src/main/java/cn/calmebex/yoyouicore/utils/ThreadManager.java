/*
 * Lazily builds one shared thread pool of 5 to 32 threads whose idle extra threads exit after 60
 * seconds.
 */
package cn.calmebex.yoyouicore.utils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager {
    private static ExecutorService executorService;

    public static ExecutorService getExecutorService() {
        if (executorService == null) {
            // When all 32 threads are busy and the five queue slots are full, DiscardOldestPolicy
            // drops the oldest queued task to admit the new one.
            executorService = new ThreadPoolExecutor(5, 32, 60, TimeUnit.SECONDS, new ArrayBlockingQueue<>(5), new ThreadPoolExecutor.DiscardOldestPolicy());
        }
        return executorService;
    }
}

// Stand-in for the label-printer SDK's thread helper (com.melbebex.www.jcprintersdk.util.ThreadUtil): a named
// single-thread pool for a job's background work.
package com.melbebex.www.jcprintersdk.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadUtil {
    private ThreadUtil() {
    }

    public static ThreadPoolExecutor getSingleThreadPool(String name) {
        return new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(),
                runnable -> new Thread(runnable, name));
    }
}

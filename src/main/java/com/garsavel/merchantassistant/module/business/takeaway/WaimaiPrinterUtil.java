/*
 * Queues takeaway detail records and prints them one at a time on a single background thread.
 * getInstance lazily builds the shared instance, and its constructor starts the consumer thread.
 * addPrintTask hands each record to a cached thread pool, which inserts it at the tail of a
 * 256-slot deque. The consumer removes records from the head and sends each to PrinterUtils.
 */
package com.garsavel.merchantassistant.module.business.takeaway;

import com.garsavel.merchantassistant.db.bean.TakeawayDetailBean;
import com.garsavel.merchantassistant.module.function.print.PrinterUtils;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import logging.AppLog;

public class WaimaiPrinterUtil {
    /**
     * Capacity 256 bounds pending prints; when the deque is full, an offer waits up to five
     * seconds, then drops the task and logs false.
     */
    private final BlockingDeque<TakeawayDetailBean> QUEUE = new LinkedBlockingDeque<>(256);
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private static WaimaiPrinterUtil INSTANCE = null;

    private WaimaiPrinterUtil() {
        new PrintThread().start();
    }

    public static WaimaiPrinterUtil getInstance() {
        if (INSTANCE == null) {
            synchronized (WaimaiPrinterUtil.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WaimaiPrinterUtil();
                }
            }
        }
        return INSTANCE;
    }

    public void addPrintTask(TakeawayDetailBean task) {
        // Inserting on a pool thread keeps callers from blocking on a full queue; because each
        // insert runs as a separate task, order in the deque can differ from call order.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean b = QUEUE.offer(task, 5, TimeUnit.SECONDS);
                    AppLog.debug("添加打印任务："+task.getSheetNo()+" :"+b);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public class PrintThread extends Thread {

        @Override
        public void run() {
            // Keep consuming tasks even after a failed print
            while (true) {
                try {
                    while (true) {
                        // takeFirst blocks until a task is available, so the thread waits without
                        // spinning.
                        TakeawayDetailBean task = QUEUE.takeFirst();
                        if (task != null) {
                            AppLog.debug("执行打印任务："+task.getSheetNo());
                            PrinterUtils.getInstance().waiPrintNew(task, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

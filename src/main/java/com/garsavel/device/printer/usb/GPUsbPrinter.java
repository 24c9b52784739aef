/*
 * A static facade over one shared USB printer port. doConnect builds a UsbPrinter2 from a
 * ConnectionInfo; the other methods send bytes, commands and status queries through that port.
 * While no port exists, they return false or null, return early, or throw IOException. connect
 * hands doConnect to the nested ThreadPoolManager, whose dispatcher thread moves tasks from an
 * unbounded deque into a thread pool. connectSync runs doConnect on the caller's thread instead.
 */
package com.garsavel.device.printer.usb;

import printer.ConnectionInfo;

import android.util.Log;

import printer2.PrintPort;
import printer2.UsbPrinter2;

import com.gprinter.utils.Command;
import com.gprinter.utils.ConnMethod;

import java.io.IOException;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GPUsbPrinter {
    private static PrintPort portManager = null;

    private GPUsbPrinter() {
    }

    public static void connectSync(ConnectionInfo config) {
        doConnect(config);
    }

    /**
     * Clears the shared port, so later calls behave as if no printer is connected.
     */
    public static synchronized void close() {
        if (portManager != null) {
            portManager.isOpen();
            portManager = null;
        }
    }

    public static synchronized void connect(final ConnectionInfo config) {
        // Returns at once because the connection happens later on a pool thread, so
        // getConnectState can still be false right after this call.
        ThreadPoolManager.getInstance().addTask(() -> doConnect(config));//连接请求提交至后台线程处理
    }

    public static synchronized boolean getConnectState() {
        if (portManager == null) {
            return false;
        }
        // The cast holds because doConnect only ever creates UsbPrinter2 ports.
        return ((UsbPrinter2) portManager).running;
    }

    public static PrintPort getPortManager() {
        return portManager;
    }

    /**
     * Returns the port's readStatus result.
     */
    public static synchronized int getPower() throws IOException {
        if (portManager == null) {
            throw new IOException("Please connect Printer first...");
        }
        return portManager.readStatus();
    }

    public static synchronized Command getPrinterCommand() {
        if (portManager == null) {
            return null;
        }
        return ((UsbPrinter2) portManager).command;
    }

    public static synchronized int getPrinterState(Command cmd, long timeout) throws IOException {
        if (portManager == null) {
            throw new IOException("Please connect Printer first...");
        }
        // Passes cmd to the port and returns the port's int reply.
        return portManager.sendCommand(cmd);
    }

    private static void doConnect(ConnectionInfo config) {
        // Any existing port is dropped first, and the method pauses 800 ms before a new one can be
        // created.
        if (portManager != null) {
            portManager.isOpen();
            portManager = null;
            try {
                Thread.sleep(800);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // A null config stops after dropping the old port, so doConnect(null) leaves the printer
        // disconnected.
        if (config == null) {
            return;
        }
        ConnMethod method = config.method;
        // Only USB creates a port; any other ConnMethod leaves portManager null.
        switch (method) {
            case USB:
                portManager = new UsbPrinter2(config);
                ((UsbPrinter2) portManager).connect();
                break;
            default:
                break;
        }
    }

    public static synchronized boolean sendDataToPrinter(byte[] data) throws IOException {
        if (portManager == null) {
            return false;
        }
        // Returns whatever the port's writeBytes reports.
        return portManager.writeBytes(data);
    }

    public static synchronized void setPrinterCommand(Command cmd) {
        if (portManager == null) {
            return;
        }
        ((UsbPrinter2) portManager).command = cmd;
    }

    public static synchronized boolean sendDataToPrinter(Vector<Byte> data) {
        if (portManager == null) {
            return false;
        }
        // Returns whatever the port's writeList reports.
        return portManager.writeList(data);
    }

    public static final class ThreadPoolManager {
        private static ThreadPoolManager threadPoolManager = null;
        private final static String TAG = ThreadPoolManager.class.getSimpleName();
        private ThreadPoolExecutor mThreadPoolExecutor;
        /**
         * Unbounded, so put in addTask never waits for space; it holds tasks between callers and
         * the executor.
         */
        private final LinkedBlockingDeque<Runnable> mQueue = new LinkedBlockingDeque<Runnable>();
        /* 核心线程循环取出对象 */
        public Runnable coreTread = new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        // take blocks until a task arrives, and the loop has no exit condition, so
                        // this thread keeps running.
                        Runnable r = mQueue.take();
                        synchronized (this) {
                            mThreadPoolExecutor.execute(r);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        /**
         * One core thread, up to 100 threads, and a 100-slot queue. The rejection handler pushes a
         * refused task back onto mQueue, so the dispatcher retries it later instead of losing it.
         */
        private ThreadPoolManager() {
            /* 初始化 */
            mThreadPoolExecutor = new ThreadPoolExecutor(1, 100, 15L, TimeUnit.SECONDS,
                    new ArrayBlockingQueue<Runnable>(100),
                    (runnable, executor) -> addTask(runnable));
            // Starting the dispatcher here means tasks queued after the first getInstance are
            // picked up without any further call.
            new Thread(coreTread).start();
        }

        /**
         * 获取线程池操作类的单例对象
         */
        public static ThreadPoolManager getInstance() {
            if (threadPoolManager == null) {
                threadPoolManager = new ThreadPoolManager();
            }
            return threadPoolManager;
        }

        /**
         * 添加一个任务
         */
        public void addTask(Runnable runnable) {
            // Logs the task's simple class name at error level for every task added.
            Log.e(TAG, runnable.getClass().getSimpleName());
            try {
                mQueue.put(runnable);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        /**
         * 停止线程池 清空队列等待中的任务
         */
        public void stopThreadPool() {
            if (mThreadPoolExecutor != null) {
                // shutdown still lets running and executor-queued tasks finish, but tasks left in
                // mQueue are dropped. Clearing the singleton makes the next getInstance build a
                // new manager with its own dispatcher.
                mThreadPoolExecutor.shutdown();
                mQueue.clear();
                mThreadPoolExecutor = null;
                threadPoolManager = null;
            }
        }

    }
}

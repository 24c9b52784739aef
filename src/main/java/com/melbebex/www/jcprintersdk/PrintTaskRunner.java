/*
 * Runs the print loop for one page and tracks progress in the shared jobState, coordinating
 * threads through the lock object. runPrintLoop starts the job when the state is 0, and in state 1
 * it sends the page commands under the lock. It then waits in awaitProgress, which polls
 * readPrintQuantity. readPrintQuantity blocks in waitForData2, scans the reply for
 * abnormal-response patterns, and counts the returned pages. cancelJob takes the same lock, which
 * can happen because the waits in state 1 release it; cancelJob sets state 3, then 0, and restores
 * the settings that runPrintLoop changed.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataGenerator;
import com.melbebex.www.jcprintersdk.data.DataProcess;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PrintTaskRunner extends PagePrintTask {

    /**
     * Stores into PagePrintTask.instance, which is shared through the superclass, so whatever
     * object is already there is returned even if it is not a PrintTaskRunner.
     */
    public static PagePrintTask getInstance() {
        if (PagePrintTask.instance == null) {
            synchronized (PrintTaskRunner.class) {
                if (PagePrintTask.instance == null) {
                    PagePrintTask.instance = new PrintTaskRunner();
                }
            }
        }
        return PagePrintTask.instance;
    }


    @Override
    public void runPrintLoop() {
        PrintLog.debug("e3", "printPage", "begin");
        try {
            // Printing runs with PrintManager2 disabled and error byte 10 ignored; cancelJob
            // re-enables the manager and clears the ignored list.
            PrintManager2.getInstance().setEnabled(false);
            DataProcess.setIgnoredErrors(new byte[]{10});
            if (jobState.get() == 0) {
                sendStartJob();
            }
            if (jobState.get() == 1) {
                // The page steps must run in this order: ready check, page start, height, copy
                // count, data and end page. Only then does the loop wait for the printer's page
                // replies.
                synchronized (lock) {
                    checkPrinterReady();
                    sendPageStart();
                    sendPageHeight(pageData);
                    sendPrintTimes(printTask.remainingCount);
                    sendPrintData(pageData);
                    sendEndPage();
                    awaitProgress();
                    // In states 2 or 3 it waits 10 ms on the lock, which releases it so another
                    // thread holding the lock can proceed.
                    if (jobState.get() == 2 || jobState.get() == 3) {
                        try {
                            lock.wait(10L);
                        } catch (Exception e) {
                        }
                    }
                }
            }

        } catch (JCPrinter.PrinterException e) {
            jobState.set(4);
            handleException(e);
        } finally {
            // notifyAll runs on success and on failure, so no thread waiting on the lock is left
            // blocked after the loop ends.
            synchronized (lock) {
                lock.notifyAll();
            }
            PrintLog.debug("e3", "printPage", "end");
        }
    }


    /**
     * 等待打印机回传页码并上报打印进度
     */
    private void awaitProgress() {
        PrintLog.debug("e3", "waitProgressResponse", "begin");
        // Each pass holds the lock only while reading and then waits 10 ms, which releases it. The
        // loop ends when the task is null or finished, or when the state leaves 1.
        while (printTask != null && !printTask.isFinished() && jobState.get() == 1) {
            synchronized (lock) {
                // Each positive reading counts down one copy and reports the page and copy
                // indexes.
                if (readPrintQuantity(inputStream) > 0) {
                    PrintLog.debug("j3", "waitProgressResponse", "收到页码后，剩余张数：" + printTask.remainingCount);
                    printTask.countDown();
                    PrintLog.debug("e3", "waitProgressResponse", "onProgress:" + printTask.getQuantityIndex());
                    reportProgress(printTask.getPageIndex(), printTask.getQuantityIndex());
                }
                try {
                    lock.wait(10L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        PrintLog.debug("e3", "waitProgressResponse", "剩余张数：" + (printTask != null ? String.valueOf(printTask.remainingCount) : "null") + "  当前份数:" + printQuantity+ " 当前页数:" + pageIndex);
        PrintLog.debug("e3", "waitProgressResponse", "end");
    }

    @Override
    public int readPrintQuantity(InputStream inputStream) {
        int printNum;
        try {
            // Returns once bytes arrive, once the state becomes 4, once the state is 2 with
            // nothing pending, or once a wait begun in state 1 sees the state leave 1.
            waitForData2(inputStream, 0, 0);
            // Reads everything available at this moment, so one buffer may hold several replies.
            byte[] buffer = new byte[inputStream.available()];
            DataSend.readData(inputStream, buffer);
            // Tags 1 to 8 are checked in order, and the first match raises the code tag*256. For
            // example, tag 3 gives 768 and also sets printerAbnormal and state 4.
            for (int errorTag = 1; errorTag <= 8; errorTag++) {
                byte[] overheat = DataGenerator.generateAbnormalResponse(errorTag);
                boolean hasError = DataCheck.isContainData(buffer, overheat);
                if (hasError) {
                    PrinterConstants.printerAbnormal = true;
                    jobState.set(4);
                    throw new JCPrinter.PrinterException(errorTag * 256);
                }
            }
            printNum = checkPrintQuantity(buffer);
        } catch (IOException e) {
            throw new JCPrinter.PrinterException(5632);
        }
        return printNum;
    }



    /**
     * Loops while no bytes are available. The counter starts at waitTime and grows by one per 10
     * ms pause, so from 0 the 1001st empty pass throws 5644, after roughly 10 seconds.
     */
    private void waitForData2(InputStream inputStream, int waitTime, int length2) throws IOException {
        int length = 0;
        int timeoutCounter = waitTime;
        int startState = jobState.get();
        while (length == length2) {
            int jobStateTemp = jobState.get();
            // startState is captured once, so a wait begun in any other state ignores later
            // changes except to state 4.
            if (jobStateTemp == 4 || (startState == 1 && jobStateTemp != 1)) {
                break;
            }
            length2 = inputStream.available();
            if (length2 == 0 && jobStateTemp == 2) {
                break;
            }
            //若没数据则线程小睡
            timeoutCounter++;
            try {
                if (timeoutCounter > 1000) {   //超过级限时间，抛出异常
                    throw new JCPrinter.PrinterException(5644);
                }
                if (jobStateTemp == 1) {
                    // In state 1 the lock is released while waiting, so cancelJob can take it.
                    synchronized (lock) {
                        lock.wait(10L);
                    }
                } else {
                    // Outside state 1 it sleeps without the lock, so the runner keeps hold of it.
                    Thread.sleep(10L);
                }
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * 取消当前打印任务
     *
     * @param inputStream  打印机读取接口
     * @param outputStream 打印机端口
     * @param callback     打印状态回调
     * @return 取消是否成功
     */
    @Override
    public boolean cancelJob(OutputStream outputStream, InputStream inputStream, PrintCallback callback) {
        PrintLog.debug("e3", "cancelJob", "begin");
        boolean result = false;
        try {
            synchronized (lock) {
                // State 3 and the DataSend cancel flag are set before endPrintWaitPage, while the
                // lock is held.
                jobState.set(3);
                DataSend.sCancelJob = true;
                try {
                    result = endPrintWaitPage(outputStream, inputStream);
                } catch (Exception e) {
                    PrintLog.debug("D110PrintTask", "cancelJob", "取消任务结束和等待页码抛出异常Constant.ErrorCode.COMMUNICATION_EXCEPTION");
                    // Any failure while ending becomes 5632; the finally block still wakes one
                    // thread waiting on the lock.
                    throw new JCPrinter.PrinterException(5632);
                } finally {
                    lock.notify();
                }
                // State 0 is reached only if endPrintWaitPage returned without throwing.
                jobState.set(0);
            }
        } finally {
            // Runs even when cancelling fails: it clears the ignored errors, drops the task and
            // re-enables PrintManager2.
            DataProcess.setIgnoredErrors(new byte[]{});
            printTask = null;
            PrintManager2.getInstance().setEnabled(true);
            PrintLog.debug("e3", "cancelJob", "end");
        }
        return result;
    }

}

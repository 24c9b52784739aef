/*
 * Drives a print job over a byte-stream printer link. Each page goes out as page start, page size,
 * raster blocks and page end, while the printer's status replies pace the sending and report
 * progress. runPrintLoop resets the job state and starts a single worker thread that sends the job
 * start, asks the NeedDataCallBack for pages and then polls until the job ends. Pages arrive
 * through addPageTask, which queues them and sends them from the caller's thread, while
 * checkProgress parses each status reply and counts finished copies against printTask and
 * totalQuantityOfPrints. jobLock guards the queue and the command sequence, DataSend.sendDataLock
 * serializes stream traffic, and a jobState of 0, 3 or 4 makes the page-sending and waiting loops
 * return at their next check.
 */
package com.melbebex.www.jcprintersdk;

import app.net.CommonUtils;

import android.os.SystemClock;

import com.melbebex.www.jcprintersdk.callback.NeedDataCallBack;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataProcess;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.ByteUtil;
import com.melbebex.www.jcprintersdk.util.DataResolveUtil;
import com.melbebex.www.jcprintersdk.util.ThreadUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Declared abstract; fillPageInfo is left empty here so a subclass can add fields to each progress
 * report.
 */
public abstract class ProtocolV3PrinterTask extends BasePrintTask {

    /**
     * Copies still to print in the whole job; sent in the job start command and decremented once
     * per finished copy in checkProgress, and a value of 0 ends both waitForPrintEnd and the block
     * wait in sendPrintData.
     */
    public int totalQuantityOfPrints;
    /**
     * Pages queued by addPageTask in arrival order; checkProgress removes the head once its copies
     * are done and makes the next one printTask.
     */
    public ArrayList<PageTask> pageTasks = new ArrayList<>();
    /**
     * Cleared while a page is being sent so that waitForPrintEnd only sleeps instead of polling
     * the printer in the middle of a page.
     */
    public boolean sendIdle = true;
    /**
     * Counts status polls while jobState is 1; a change of page or status resets it, and once it
     * exceeds dpi the job fails with 5644.
     */
    public int waitCount = 0;
    /**
     * Finished-page counter last reported by the printer; its difference to a new report gives how
     * many copies finished since the previous poll.
     */
    public volatile int lastPage = 0;
    /**
     * Last status byte reported; a change resets waitCount.
     */
    public volatile int lastStatus = 0;
    /**
     * When true, the next block in sendPrintData skips the wait for free printer buffer;
     * runPrintLoop sets it and sendPrintData clears it before writing a block, so the first block
     * after the loop starts goes out at once.
     */
    public boolean canSend = true;
    /**
     * Consecutive status replies made only of zero bytes; five in a row abort the job with 5632.
     */
    public int emptyCount = 0;
    /**
     * Pause flag taken from the status reply; a value of 2 while jobState is 2 holds sendPrintData
     * before its next block.
     */
    public int pauseState = 0;
    public NeedDataCallBack callback;
    /**
     * Lines per raster block; also the amount subtracted from sparePacket per block and the step
     * for the line number checked after each block.
     */
    public int packetSize = 200;
    /**
     * Page height limit: a page at least this tall is sent once per copy with quantity 1 instead
     * of once with its full quantity.
     */
    public int maxPacket = 0;
    /**
     * Holds the same value setMaxPacket gives maxPacket; maxPacket is the working value.
     */
    public int initialMaxPacket = 0;
    /**
     * Free buffer space the printer last reported, read from the status reply and lowered by
     * packetSize for each block sent; volatile because the sending thread and the worker thread
     * both read and write it.
     */
    public volatile int sparePacket;
    public int pendingCount = 0;
    /**
     * Single-thread pool that runs the job start and the progress wait; replaced on each
     * runPrintLoop and shut down by cancelJob.
     */
    public ThreadPoolExecutor commitExecutor;
    /**
     * Bytes per write when writeIntervalMs is nonzero; 0 is treated as 200 at write time.
     */
    public int writeChunkSize = 1024;
    /**
     * Pause in milliseconds after each chunk; 0 writes a whole block in one call.
     */
    public int writeIntervalMs = 1;
    /**
     * Compared with the current time in handleException; when the gap is under a second the
     * handler waits a second first.
     */
    public long lastErrorTime;

    /**
     * Empty here; checkProgress calls it for each finished copy with the status reply, the header
     * offset and the payload length, so an override can add entries to the progress map next to
     * "time".
     */
    public void fillPageInfo(HashMap map, byte[] datas, int index, int len) {
    }

    /**
     * Sends one page: start and size under jobLock, then the raster data without holding it, then
     * the end once jobState is checked again. Holding jobLock only around the short commands keeps
     * addPageTask, the queue update in checkProgress and cancelJob from being blocked for the
     * whole data transfer; if the job stopped during the data, no page end is sent.
     */
    public void sendPageTask(PageTask pageTask) {
        synchronized (jobLock) {
            PrintLog.debug("ProtocolV3PrinterTask", "sendPageInfo", "获得printLock锁");
            // States 0, 3 and 4 all end the job (3 is set by cancelJob, 4 by handleException), so
            // nothing is sent.
            if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
                PrintLog.debug("ProtocolV3PrinterTask", "sendPageInfo", "state： " + jobState);
                return;
            }
            sendPageStart();
            sendPageSize(pageTask);
        }
        PageData pageData = (PageData) pageTask.data;
        sendPrintData(pageData);
        synchronized (jobLock) {
            if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
                PrintLog.debug("ProtocolV3PrinterTask", "sendPageInfo", "state： " + jobState);
                return;
            }
            sendEndPage();
        }
    }

    /**
     * Sends the page's height and width and the copy count the printer should repeat. A page at
     * least maxPacket tall gets count 1 because addPageTask sends it once per copy; e.g. with
     * maxPacket 400 and quantity 5, a 300-line page is sent once with count 5 and a 600-line page
     * five times with count 1. A nonzero reply throws 5642.
     */
    public void sendPageSize(PageTask pageTask) {
        PageData pageData = (PageData) pageTask.data;
        int ret;
        if (pageData.pageHeight >= maxPacket) {
            ret = 1;
        } else {
            ret = pageTask.quantity;
        }
        synchronized (DataSend.sendDataLock) {
            int resultPageSendV3 = DataSend.sendPageSize(pageData.pageHeight, pageData.pageWidth, ret, outputStream, inputStream, super.callback);
            if (resultPageSendV3 != 0) {
                throw new JCPrinter.PrinterException(5642);
            }
        }
    }


    /**
     * Sets the shared DataSend cancel flag and jobState 3 before taking jobLock, so loops in other
     * threads see the stop state at their next check; then it sends the end-job command,
     * interrupts the worker by shutting its pool down, waits 300 ms, re-enables PrintManager2 and
     * drops printTask. Exceptions inside are only printed and it returns true in every case.
     */
    @Override
    public boolean cancelJob(OutputStream outputStream, InputStream inputStream, PrintCallback callback) {
        PrintLog.debug("ProtocolV3PrinterTask", "cancelJob", "call method");
        DataSend.sCancelJob = true;
        pauseState = 0;
        jobState.set(3);
        synchronized (jobLock) {
            PrintLog.debug("ProtocolV3PrinterTask", "cancelJob", "获得printLock锁");
            try {
                sendEndJob();
                if (commitExecutor != null) {
                    commitExecutor.shutdownNow();
                }
                Thread.sleep(300);
            } catch (Exception e) {
                e.printStackTrace();
            }
            PrintLog.debug("ProtocolV3PrinterTask", "cancelJob", "end " + jobState);
            PrintManager2.getInstance().setEnabled(true);
            printTask = null;
        }
        return true;
    }

    /**
     * 发送结束打印指令
     *
     * @return bool 请求结果
     */
    @Override
    public boolean endJob(OutputStream output, InputStream inputStream, PrintCallback printCallback) {
        // Dropping printTask first means a later status poll finds no task to count copies
        // against.
        printTask = null;
        return super.endJob(output, inputStream, printCallback);
    }


    /**
     * Starts a job: resets progress, queue and buffer state under jobLock, then hands the protocol
     * work to a fresh single-thread pool and returns right after scheduling it. The worker sends
     * the job start, asks the callback for app data and for a page, then blocks in waitForPrintEnd
     * until the job stops.
     */
    public void runPrintLoop() {

        // If no output stream is set yet, waits 100 ms once; the job starts afterwards whether or
        // not one has appeared.
        if (null == outputStream) {
            SystemClock.sleep(100L);
        }

        printTask = null;

        try {
            // Clears the error codes DataProcess ignores, so the new job starts with an empty
            // list.
            DataProcess.setIgnoredErrors(new byte[0]);
            // 开始打印
            if (shouldMarkBusy()) {
                PrintManager2.getInstance().setEnabled(false);
            }
            synchronized (jobLock) {
                lastPage = 0;
                lastStatus = 0;
                canSend = true;
                pageTasks.clear();
                // The buffer is taken as empty at the start, so free space starts at the full
                // maxPacket.
                sparePacket = maxPacket;
                // A pool left from an earlier job is interrupted and dropped before the new one is
                // created.
                if (commitExecutor != null) {
                    try {
                        commitExecutor.shutdownNow();
                        commitExecutor = null;
                    } catch (Exception ignore) {

                    }
                }
                // The random UUID gives each job's pool a distinct name.
                commitExecutor = ThreadUtil.getSingleThreadPool("CommitDataExecutor-" + UUID.randomUUID());
                commitExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            sendStartJob();
                            ProtocolV3PrinterTask.this.callback.needAppData();
                            ProtocolV3PrinterTask.this.callback.need();
                            waitForPrintEnd();
                        } catch (JCPrinter.PrinterException e) {
                            // Printer errors go through handleException, which moves the job to
                            // state 4; other exceptions are only logged and leave jobState as it
                            // was.
                            handleException(e);
                        } catch (Exception e) {
                            PrintLog.debug("ProtocolV3PrinterTask", "waitProgress", "Exception......... " + e.getMessage());
                        }
                        PrintLog.debug("ProtocolV3PrinterTask", "waitProgress", "waitProgress......... end");
                    }
                });
            }

        } catch (JCPrinter.PrinterException e) {
            handleException(e);
        }

        PrintLog.debug("ProtocolV3PrinterTask", "printPage", "end state:" + jobState);
    }

    @Override
    public void sendEndPage() {
        synchronized (DataSend.sendDataLock) {
            // Any nonzero result of the page-end check throws 5638.
            int checkEndPacketResultV3 = DataCheck.checkEndPage(15, outputStream, inputStream, super.callback);
            PrintLog.info("m0", "sendEndPage", "receive response");
            if (checkEndPacketResultV3 != 0) {
                throw new JCPrinter.PrinterException(5638);
            }
        }
    }

    @Override
    public void sendPageStart() {
        synchronized (DataSend.sendDataLock) {
            // 发送页开始
            if (DataSend.printPageStartInstructionSend(outputStream, inputStream, super.callback) != 0) {
                throw new JCPrinter.PrinterException(5637);
            }
            PrintLog.info("ProtocolV3PrinterTask", "sendPageStart", "页开始成功");
        }
    }

    @Override
    public void sendStartJob() {
        // The start command is skipped if jobState is already 1, so a repeated call only reasserts
        // the state; the command carries totalQuantityOfPrints and a nonzero reply throws 2306.
        if (jobState.get() != 1) {
            int result = DataSend.printStartInstructionSendV3(outputStream, inputStream, totalQuantityOfPrints);
            if (result != 0) {
                throw new JCPrinter.PrinterException(2306);
            }
        }
        PrintLog.info("ProtocolV3PrinterTask", "startJob", "设置为PRINT_STATE_START");
        jobState.set(1);
    }

    /**
     * Runs on the worker thread until the job stops or every copy is counted. While a page is
     * being sent it only sleeps 30 ms; otherwise it calls checkProgress and waits 1000 ms in state
     * 2, 2000 ms once cancelled is set, or 50 ms otherwise. A waitCount above dpi throws the
     * result of CommonUtils.printerError with 5644.
     */
    public void waitForPrintEnd() {
        waitCount = 0;
        emptyCount = 0;
        while (jobState.get() != 0 && jobState.get() != 3 && jobState.get() != 4 && totalQuantityOfPrints != 0) {
            if (!sendIdle) {
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                continue;
            }

            checkProgress(true);

            try {
                int delay;
                if (jobState.get() == 2) {
                    delay = 1000;
                } else {

                    if (cancelled) {
                        delay = 2000;

                    } else {
                        delay = 50;
                    }
                }

                synchronized (jobLock) {
                    jobLock.wait(5);
                }
                // The delay is measured on the wall clock in 10 ms sleeps, so it lasts at least
                // delay and ends at most about 10 ms later.
                long startTime = System.currentTimeMillis();
                long usedTime = 0;
                while (usedTime < delay) {
                    long currentTime = System.currentTimeMillis();
                    usedTime = currentTime - startTime;
                    Thread.sleep(10);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (waitCount > dpi) {
                PrintLog.debug("ProtocolV3PrinterTask", "waitProgressAlways", "超时抛出异常：");
                PrinterConstants.aborted = true;
                throw CommonUtils.INSTANCE.printerError(jobState, 4, 5644);
            }
        }

        PrintLog.debug("ProtocolV3PrinterTask", "waitProgress", "waitProgress......... end" + "  mTotalQuantityOfPrints:" + totalQuantityOfPrints);

    }

    @Override
    public void setTotalQuantityOfPrints(int totalQuantityOfPrints) {
        this.totalQuantityOfPrints = totalQuantityOfPrints;
    }

    /**
     * Resets the page and status trackers before the base class starts the job, so counts from an
     * earlier job are not read as new pages.
     */
    @Override
    public void startJob(final PrintCallback printCallback, final InputStream inputStream, final OutputStream outputStream) {
        lastPage = 0;
        lastStatus = 0;
        PrintLog.debug("ProtocolV3PrinterTask", "sendPrintData", "lastPage =" + lastPage);
        super.startJob(printCallback, inputStream, outputStream);
        PrintLog.info("ProtocolV3PrinterTask", "waitDataCommitNew", "outputStrem4:" + super.inputStream + "   ");
    }


    /**
     * Queues a page and, if the job is still running, sends it right away on the caller's thread.
     * The first task added while printTask is null becomes the one checkProgress counts copies
     * against. In state 4 the task is handed back through callback.onError and not queued. After a
     * full send, callback.need() asks for the next page; printer errors go to handleException.
     */
    public void addPageTask(final PageTask task) {
        synchronized (jobLock) {
            if (printTask == null) {
                printTask = task;
            }
            // A null task is logged and ignored; it cannot replace a printTask already set.
            if (task == null) {
                PrintLog.debug("ProtocolV3PrinterTask", "sendPageData", "无数据");
                return;
            }
            PageData pageData = (PageData) task.data;
            PrintLog.debug("ProtocolV3PrinterTask", "sendPageData", "printTask:" + task.toString()
                    + " page_height:" + pageData.pageHeight
                    + "   maxPacket:" + maxPacket);
            if (jobState.get() == 4) {// 打印过程中发现异常
                ArrayList<PageTask> errList = new ArrayList<>();
                errList.add(task);
                callback.onError(new ArrayList<>(errList));
                return;
            }
            pageTasks.add(task);
        }

        if (jobState.get() != 0 && jobState.get() != 3 && jobState.get() != 4) {

            try {
                // 此处会发送指令，故需去除锁
                sendIdle = false;
                PageData pageData = (PageData) task.data;
                // Tall pages go out once per copy, each with quantity 1 from sendPageSize and with
                // a stop check between copies; shorter pages go out once and the printer repeats
                // them.
                if (pageData.pageHeight >= maxPacket) {
                    for (int j = 0; j < task.quantity; j++) {
                        if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
                            return;
                        }
                        sendPageTask(task);
                    }
                } else {
                    sendPageTask(task);
                }

                // sendIdle returns to true only after the whole page, letting waitForPrintEnd
                // resume polling.
                sendIdle = true;
                if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
                    return;
                }
                callback.need();
            } catch (JCPrinter.PrinterException e) {
                handleException(e);
            }
        }
    }


    /**
     * packetSize set here is passed to the encoder by createPageData and used by sendPrintData for
     * buffer and line accounting.
     */
    public void setMaxPacket(int maxPageHeight, int packetSize) {
        this.packetSize = packetSize;
        initialMaxPacket = maxPageHeight;
        maxPacket = maxPageHeight;
    }

    @Override
    public PageData createPageData(byte[] graph, int w, int h, boolean flipX, boolean flipY) {
        // The encoder gets packetSize, the printer's maximum print width and both flip flags.
        return BitmapDataEncoder.encodeBitmap(graph, w, h, packetSize, getMaxPrintWidth(), flipX, flipY);
    }

    /**
     * 发送数据
     *
     * @param pageData 需要发送的数据
     */
    @Override
    public void sendPrintData(PageData pageData) {
        // Writes a page's blocks one by one, each after the printer shows enough buffer space and
        // no pause, and each followed by a line check in resendLine. A stop state returns at once,
        // as does totalQuantityOfPrints reaching 0 during the space wait; an IO failure throws
        // 1539.
        int pageHeight = pageData.pageHeight;
        PrintLog.debug("ProtocolV3PrinterTask", "sendPrintData", "pageHeight is " + pageHeight);
        PageData.PageBlock[] blocks = pageData.blocks;
        int pageIndex = 1;

        // For each block the wait loop below breaks when canSend is set or space suffices, and
        // returns when the job stops.
        for (PageData.PageBlock pageBlock : blocks) {
            while (true) {

                try {
                    if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4 || totalQuantityOfPrints == 0) {
                        PrintLog.debug("ProtocolV3PrinterTask", "sendPrintData", "state： " + jobState);
                        return;
                    }
                    if (canSend) {
                        break;
                    }
                    if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
                        PrintLog.debug("ProtocolV3PrinterTask", "sendPrintData", "state： " + jobState);
                        return;
                    }
                    PrintLog.debug("ProtocolV3PrinterTask", "sendPrintData", "剩余空间 " + sparePacket);
                    checkProgress(true);
                    // 打印机缓存不足时等待
                    if (sparePacket <= pageBlock.lines.length && sparePacket <= packetSize && sparePacket <= pageData.pageHeight) {
                        PrintLog.debug("ProtocolV3PrinterTask", "sendPrintData", "空间不足 " + sparePacket);
                        Thread.sleep(100L);
                        synchronized (jobLock) {
                            jobLock.wait(5);
                        }
                        Thread.sleep(50L);
                    } else {
                        break;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }


            // While the pause flag is 2 in state 2, the block is held back in 100 ms steps until
            // pauseState, jobState or totalQuantityOfPrints changes.
            while (pauseState == 2 && jobState.get() == 2 && totalQuantityOfPrints != 0) {
                try {
                    Thread.sleep(100);
                    synchronized (jobLock) {
                        jobLock.wait(5);
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                PrintLog.debug("ProtocolV3PrinterTask", "sendPrintData", "暂停等待中： " + jobState);
            }

            if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
                PrintLog.debug("ProtocolV3PrinterTask", "sendPrintData", "state： " + jobState);
                return;
            }
            sendIdle = false;
            canSend = false;
            // The block and its line check run under DataSend.sendDataLock so other commands
            // taking this lock cannot interleave their bytes or replies.
            synchronized (DataSend.sendDataLock) {
                try {
                    PrintLog.debug("ProtocolV3PrinterTask", "sendPrintData", "生成包数据前： ");
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    PageData.LineData[] lines = pageBlock.lines;
                    for (PageData.LineData lineData : lines) {
                        stream.write(lineData.data);
                    }
                    PrintLog.debug("ProtocolV3PrinterTask", "sendPrintData", "生成包数据后： ");
                    byte[] allData = stream.toByteArray();
                    int allDataLength = allData.length;
                    String pkg = "SDK测试-send data " + ByteUtil.toHexLog(allData);
                    PrintLog.debug("DataSend", "writeData", "    allData length:" + allDataLength + "     " + pkg);

                    if (writeIntervalMs == 0) {
                        this.outputStream.write(allData);
                    } else {
                        if (writeChunkSize == 0) writeChunkSize = 200;
                        // Splits into ceil(length / writeChunkSize) writes; e.g. 450 bytes with
                        // chunk 200 go out as 0–200, 200–400 and 400–450, each followed by
                        // writeIntervalMs of sleep.
                        int times = (int) Math.ceil((float) allData.length / writeChunkSize);
                        for (int loop = 0; loop < times; loop++) {
                            int start = loop * writeChunkSize;
                            int end = (loop + 1) * writeChunkSize;
                            end = Math.min(end, allData.length);
                            byte[] sendData = Arrays.copyOfRange(allData, start, end);
                            PrintLog.debug("DataSend", "writeData", "start:" + start + "  end:" + end
                                    + "    sendData. length:" + sendData.length + "     " + "SDK测试-send data "
                                    + ByteUtil.toHexLog(sendData));
                            this.outputStream.write(sendData);

                            SystemClock.sleep(writeIntervalMs);
                        }
                    }

                    stream.close();
                    int currentLine;
                    // Line the printer should have reached after this block: the full page height
                    // once the remaining height is below packetSize, otherwise packetSize times
                    // the block index. With packetSize 200 and a 500-line page the checks are 200,
                    // 400 and then 500, as pageHeight drops to 300 and then 100 after confirmed
                    // blocks.
                    if (pageHeight < packetSize) {
                        currentLine = pageData.pageHeight;
                    } else {
                        currentLine = packetSize * pageIndex;
                    }
                    // A full packetSize is charged even for a shorter last block; the next status
                    // poll replaces the value with the printer's figure.
                    sparePacket = sparePacket - packetSize;
                    PrintLog.debug("ProtocolV3PrinterTask", "sendPrintData", "sparePacket is " + sparePacket
                            + " packetsize:" + packetSize + "   maxPacket:" + maxPacket);
                    // resendLine returns 1 or throws, so the remaining height always shrinks here.
                    int resendResult = resendLine(currentLine, allData);
                    if (resendResult == 1) {
                        pageHeight -= packetSize;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new JCPrinter.PrinterException(1539);
                }

            }
            ++pageIndex;
        }
    }

    /**
     * Asks the printer up to ten times whether data up to currentLine arrived. Result 1 confirms;
     * result 3 rewrites the whole block as sendPrintData does, in one write or in chunks, and
     * checks again; any other result just checks again. After ten rounds without 1 it throws 1539;
     * write failures during a resend are only printed. The last argument tells the check whether
     * jobState is 0.
     */
    public int resendLine(int currentLine, byte[] allData) {
        for (int i = 0; i < 10; ++i) {
            int result = DataCheck.printCheckDataDataResend(outputStream, inputStream, currentLine, jobState.get() == 0);
            PrintLog.info("ProtocolV3PrinterTask", "checkLine", "result:" + result);
            if (result == 1) {
                return 1;
            }

            if (result == 3) {
                try {
                    if (writeIntervalMs == 0) {
                        outputStream.write(allData);
                        int sendDataLength = allData.length;
                        String pkg = "SDK测试-send data " + ByteUtil.toHexLog(allData);
                        PrintLog.debug("DataSend", "writeData 重发", "    allData length:" + sendDataLength + "     " + pkg);
                    } else {
                        if (writeChunkSize == 0) writeChunkSize = 200;
                        int times = (int) Math.ceil((float) allData.length / writeChunkSize);
                        for (int loop = 0; loop < times; loop++) {
                            int start = loop * writeChunkSize;
                            int end = (loop + 1) * writeChunkSize;
                            end = Math.min(end, allData.length);
                            byte[] sendData = Arrays.copyOfRange(allData, start, end);
                            int sendDataLength = sendData.length;
                            String pkg = "SDK测试-send data " + ByteUtil.toHexLog(sendData);
                            PrintLog.debug("DataSend", "writeData", "    sendData length:" + sendDataLength + "     " + pkg);
                            outputStream.write(sendData);
                            SystemClock.sleep(writeIntervalMs);
                        }
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        throw new JCPrinter.PrinterException(1539);
    }

    /**
     * Queries the printer status and applies the reply. Returns true if the job was stopped on
     * entry, after five zero-filled replies, or when an error code is found; otherwise false.
     * Synchronized on the task because the worker's wait loop and the sender's space wait both
     * call it. With increaseWaitCount set, each poll in state 1 raises waitCount, which a page or
     * status change resets first.
     */
    public synchronized boolean checkProgress(boolean increaseWaitCount) {

        if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
            return true;
        }

        PrintLog.debug("ProtocolV3PrinterTask", "waitProgress", "开始发送数据a3：" + jobState);
        byte[] datas = DataSend.printWaitPageNumber(outputStream, super.inputStream);

        // A missing reply aborts the job with 5632 through handleException.
        if (datas == null) {
            PrinterConstants.aborted = true;
            handleException(new JCPrinter.PrinterException(5632));
        } else {
            byte[] clearDatas = new byte[datas.length];
            // A reply of only zero bytes counts as empty; any other reply resets the count.
            if (Arrays.equals(datas, clearDatas)) {
                emptyCount++;
                PrintLog.debug("ProtocolV3PrinterTask", "waitProgress", "emptyCount:" + emptyCount);
                if (emptyCount >= 5) {
                    PrinterConstants.aborted = true;
                    handleException(new JCPrinter.PrinterException(5632));
                    return true;
                }
            } else {
                emptyCount = 0;
            }
        }

        if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
            return false;
        }
        // Status packet as parsed here: 0x55 0x55 0xB3, a length byte, the payload from header+4,
        // then 0xAA 0xAA at header+len+5 and header+len+6. With len 8 the trailer sits at
        // header+13 and header+14; a missing trailer counts as an incomplete packet.
        int header = DataResolveUtil.getByteIndexOf(datas, PrinterConstants.STATUS_HEADER);
        if (header != -1) {
            try {
                if (datas[header] == 85 && datas[header + 1] == 85 && datas[header + 2] == -77) {
                    byte len = datas[header + 3];
                    if (datas[header + len + 5] != -86 || datas[header + len + 6] != -86) {
                        PrintLog.debug("ProtocolV3PrinterTask", "waitProgress", "包不完整：" + ByteUtil.toHexLog(datas));
                        if (jobState.get() == 1 && increaseWaitCount) {
                            ++waitCount;
                        }
                        return false;
                    }

                    if (datas.length >= header + 8) {
                        // Free buffer space is a big-endian 16-bit value in bytes header+8 and
                        // header+9; e.g. 0x01 0x2C gives 300.
                        sparePacket = ByteUtil.byte2int(datas[header + 8]) << 8;
                        sparePacket += ByteUtil.byte2int(datas[header + 9]);
                        PrintLog.debug("ProtocolV3PrinterTask", "waitProgress", "sparePacket is " + sparePacket);
                    }

                    if (datas.length >= header + 6) {
                        // Printed page count is big-endian in header+4 and header+5, and the
                        // status byte is header+6.
                        int page = (datas[header + 4] << 8) + ByteUtil.byte2int(datas[header + 5]);
                        int status = ByteUtil.byte2int(datas[header + 6]);
                        if (status != lastStatus) {
                            lastStatus = status;
                            waitCount = 0;
                        }

                        if (page != lastPage) {
                            waitCount = 0;
                            PrintLog.info("ProtocolV3PrinterTask", "waitProgress", "page:" + page + "   lastPage:" + lastPage + " byte：" + ByteUtil.toHexLog(datas));
                            // Copies finished since the last poll: e.g. lastPage 3 and page 5
                            // gives 2, so printTask's remaining count and totalQuantityOfPrints
                            // each drop twice, with one progress report per copy.
                            int filishPage = page - lastPage;
                            lastPage = page;
                            PrintLog.info("ProtocolV3PrinterTask", "waitProgress", "   设置lastPage:" + lastPage);
                            if (printTask != null) {
                                for (int index = 0; index < filishPage && printTask != null; ++index) {
                                    //批量打印上报打印进度和通知app端发送下一页指令
                                    printTask.decrementRemain();
                                    totalQuantityOfPrints--;
                                    PrintLog.info("ProtocolV3PrinterTask", "waitProgress", "pagePrintTask:" + printTask.toString());
                                    try {
                                        Thread.sleep(10);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("time", 0);
                                    fillPageInfo(map, datas, header, len);
                                    notifyProgress(printTask.getPageIndex(), printTask.getDoneCount(), map);
                                    // A finished task leaves the queue and the next queued one
                                    // becomes printTask; with an empty queue printTask becomes
                                    // null and the counting loop stops.
                                    if (printTask.isFinished()) {
                                        synchronized (jobLock) {
                                            //当前pageTask需要删除
                                            pageTasks.remove(printTask);
                                            if (pageTasks.size() > 0) {
                                                printTask = pageTasks.get(0);
                                            } else {
                                                synchronized (jobLock) {
                                                    if (printTask != null) {
                                                        printTask = null;
                                                    }
                                                    if (pageTasks.size() > 0) {
                                                        printTask = pageTasks.get(0);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Byte header+11 is the pause flag that sendPrintData checks.
                    if (datas.length > header + 11) {
                        pauseState = datas[header + 11];
                    }

                    // A positive byte at header+10 is a printer error; its value shifted left by 8
                    // becomes the exception code, e.g. 3 gives 768.
                    if (datas.length >= header + 10 && datas[header + 10] > 0) {
                        int code = datas[header + 10];
                        reportError(new JCPrinter.PrinterException(code << 8));
                        return true;
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                //数据包不完整
            }
        }

        // Error packets start 0x55 0x55 0xDB and carry their code at headerEr+4, shifted left by 8
        // like the status error byte.
        int headerEr = DataResolveUtil.getByteIndexOf(datas, PrinterConstants.ERROR_HEADER);
        if (headerEr != -1 && datas.length > headerEr + 4 && datas[headerEr] == 85 && datas[headerEr + 1] == 85 && datas[headerEr + 2] == -37) {
            handleException(new JCPrinter.PrinterException(datas[headerEr + 4] << 8));
            return true;
        }

        // Counts this poll toward the timeout; after a page or status change the count restarts at
        // 1.
        if (jobState.get() == 1 && increaseWaitCount) {
            ++waitCount;
        }
        // This throws 5644 to the caller directly without changing jobState.
        if (waitCount > dpi) {
            PrintLog.debug("ProtocolV3PrinterTask", "waitProgressAlways", "超时抛出异常：");
            PrinterConstants.aborted = true;
            throw new JCPrinter.PrinterException(5644);
        }

        return false;
    }

    /**
     * Passes errors from the status reply to handleException unchanged.
     */
    public void reportError(JCPrinter.PrinterException e) {
        handleException(e);
    }


    /**
     * A chunk size of 0 is stored as 200; a sleep of 0 makes each block a single write.
     */
    public void setWriteOptions(int chunkSize, int sleep) {
        writeChunkSize = chunkSize == 0 ? 200 : chunkSize;
        writeIntervalMs = sleep;
    }

    /**
     * Reports only the first error of a job: in state 3 it returns untouched, in state 4 it only
     * sets the abort flag, otherwise it moves the job to 4 and passes the exception to the base
     * class. A call within a second of lastErrorTime waits a second first.
     */
    @Override
    public void handleException(JCPrinter.PrinterException e) {
        if (System.currentTimeMillis() - lastErrorTime < 1000) {
            try {
                Thread.sleep(1000);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (jobState.get() == 3) {
            PrintLog.info("ProtocolV3PrinterTask", "handleException", "取消后抛异常return:");
            return;
        }

        PrinterConstants.aborted = true;
        if (jobState.get() == 4) {
            return;
        }

        jobState.set(4);
        super.handleException(e);
    }

    /**
     * The worker started by runPrintLoop calls needAppData and need on this callback, and
     * addPageTask calls need and onError on it.
     */
    public void setCallback(NeedDataCallBack callback) {
        this.callback = callback;
    }
}

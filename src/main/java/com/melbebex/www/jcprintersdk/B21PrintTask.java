/*
 * Runs a print job over a pair of streams, with one shared instance per process. sendStartJob
 * opens the job. Each addPageTask queues a page and sends it as page start, page size, then blocks
 * of line data, each block checked by checkDataResend, and finally end page. Before a block is
 * sent, checkProgress polls the printer for free buffer space (sparePacket) and the printed-page
 * count, which it uses to count down and advance the pageTasks queue. jobState, jobLock, canSend
 * and sendIdle are shared between these loops and cancelJob. States 0, 3 and 4 make every loop
 * stop, and state 2 makes them wait.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;
import com.melbebex.www.jcprintersdk.util.ByteUtil;
import com.melbebex.www.jcprintersdk.util.DataResolveUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class B21PrintTask extends ProtocolV3PrinterTask {

    /**
     * Lazily created under a class lock; volatile, so the unlocked first check never returns a
     * half-built task.
     */
    public static volatile B21PrintTask instance = null;

    public static B21PrintTask getInstance() {
        if (instance == null) {
            synchronized (B21PrintTask.class) {
                if (instance == null) {
                    instance = new B21PrintTask();
                }
            }
        }
        return instance;
    }

    @Override
    public float getPixelsPerMm() {
        return 8.0F;
    }

    @Override
    public int getMaxPrintWidth() {
        return 384;
    }

    /**
     * cancelJob:结束打印任务
     *
     * @param outputStream outputStream
     * @param inputStream  inputStream
     * @param callback     callback
     */
    @Override
    public boolean cancelJob(OutputStream outputStream, InputStream inputStream, PrintCallback callback) {
        PrintLog.debug("B21C2BZXPrintTask", "cancelJob", "call method");

        // The cancel flag and state 3 are set before jobLock is taken, so the sending loops, which
        // test the state on every pass, return and release the lock rather than block the cancel.
        DataSend.sCancelJob = true;
        jobState.set(3);
        synchronized (jobLock) {
            PrintLog.debug("B21C2BZXPrintTask", "cancelJob", "获得printLock锁");
            // Failures while ending the job are printed and swallowed, so the manager is still
            // re-enabled and the current task is still cleared; the method returns true in every
            // case.
            try {
                sendEndJob();
                if (null != commitExecutor) commitExecutor.shutdownNow();
                Thread.sleep(1000);//结束时休眠
            } catch (Exception e) {
                e.printStackTrace();
            }
            PrintLog.debug("B21C2BZXPrintTask", "cancelJob", "end " + jobState);
            PrintManager2.getInstance().setEnabled(true);
            printTask = null;
        }

        return true;
    }

    /**
     * 设置打印开始
     */
    @Override
    public void sendStartJob() {
        // The start instruction goes out only when the job is not yet in state 1, so a repeat call
        // during a running job sends nothing. A nonzero reply throws 2306 before the state is set.
        if (jobState.get() != 1) {
            int result = DataSend.printStartInstructionSendV3(outputStream, inputStream, totalQuantityOfPrints);
            if (result != 0) {
                throw new JCPrinter.PrinterException(2306);
            }
        }
        PrintLog.info("B21C2BZXPrintTask", "sendPrintStart", "设置为PRINT_STATE_START");
        jobState.set(1);
    }

    /**
     * （2）发送页大小发送给打印机
     *
     * @param printTask 打印任务
     */
    @Override
    public void sendPageSize(PageTask printTask) {
        PageData pageData = (PageData) printTask.data;
        // Example: quantity 3. A page whose height reaches maxPacket is sized with repeat 1, and
        // addPageTask sends it three times. A shorter page is sized with repeat 3 and sent once.
        int repeat = pageData.height >= maxPacket ? 1 : printTask.quantity;
        int result;
        // sendDataLock keeps this request and its reply from interleaving with other commands on
        // the same streams.
        synchronized (DataSend.sendDataLock) {
            result = DataSend.sendPageSize(pageData.height, pageData.width, repeat, outputStream, inputStream, callback);
        }
        if (result != 0) {
            throw new JCPrinter.PrinterException(5642);//指令返回错误
        }
    }

    /**
     * （3）发送打印页图片数据
     *
     * @param printTask 打印任务
     */
    @Override
    public void sendPageTask(PageTask printTask) {
        synchronized (jobLock) {
            PrintLog.debug("B21C2BZXPrintTask", "sendPageInfo", "获得printLock锁");
            // While the state is 2, jobLock.wait(10) releases the lock for a moment on each pass,
            // so other callers can still take it, for example cancelJob setting a stop state that
            // ends this loop.
            while (jobState.get() == 2) {
                sendIdle = true;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                try {
                    jobLock.wait(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
                PrintLog.debug("B21C2BZXPrintTask", "sendPageInfo", "state： " + jobState.get());
                return;
            }
            // Page start and size are sent under jobLock. Line data is sent after the lock is
            // released, so cancelJob and addPageTask are not blocked for the whole transfer.
            sendPageStart();
            sendPageSize(printTask);
        }
        sendPrintData((PageData) printTask.data);
        synchronized (jobLock) {
            //避免任务已经结束再do_endPage
            if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
                PrintLog.debug("B21C2BZXPrintTask", "sendPageInfo", "state： " + jobState.get());
            } else {
                sendEndPage();
            }
        }
    }

    @Override
    public void addPageTask(PageTask printTask) {

        synchronized (jobLock) {
            // The first page added while no task is current becomes the task whose progress
            // checkProgress counts.
            if (null == this.printTask) {
                this.printTask = printTask;
            }

            if (null == printTask) {
                PrintLog.debug("B21C2BZXPrintTask", "sendPageData", "无数据");
                return;
            }

            PrintLog.debug("B21C2BZXPrintTask", "sendPageData"
                    , "printTask:" + printTask
                            + " page_height:" + ((PageData) printTask.data).height + "   maxPacket:" + maxPacket
            );
            // In state 4 the page is not queued; it is handed straight back through onError as a
            // one-element list.
            if (jobState.get() == 4) {
                ArrayList<PageTask> printTasks = new ArrayList<>();
                printTasks.add(printTask);
                callback.onError(new ArrayList<>(printTasks));
                return;
            }
            pageTasks.add(printTask);
        }

        // This check is made after jobLock is released, so a page added to a stopped job stays
        // queued but is not sent.
        if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
            return;
        }
        sendIdle = false;
        try {
            // Pages at least maxPacket tall were sized with repeat 1, so each copy is sent
            // separately and the state is checked before each one.
            if (((PageData) printTask.data).height >= maxPacket) {
                for (int i = 0; i < printTask.quantity; i++) {
                    if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
                        return;
                    } else {
                        sendPageTask(printTask);
                    }
                }
            } else {
                sendPageTask(printTask);
            }
            sendIdle = true;

            //避免end job后进行needDataCallBack
            if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
                return;
            }
            // need() asks the caller for more data only after the page has been sent and the job
            // is still running.
            callback.need();
        } catch (JCPrinter.PrinterException e) {
            handleException(e);
        }

    }

    /**
     * d.将打印图片数据发送给打印机
     */
    @Override
    public void sendPrintData(PageData pData) {
        // spareHeight is the part of the page not yet confirmed; it decides the height reported to
        // checkDataResend.
        int spareHeight = pData.height;
        PrintLog.debug("B21C2BZXPrintTask", "sendPrintData", "pageHeight is " + spareHeight);
        int num = 1;
        for (PageData.PageBlock block : pData.blocks) {
            while (true) {
                try {
                    if (jobState.get() != 0 && jobState.get() != 3 && jobState.get() != 4) {
                        // While canSend is false, each block must first wait for free printer
                        // space; when it is true, that check is skipped once.
                        if (!canSend) {
                            if (jobState.get() == 2) {
                                sendIdle = true;
                                Thread.sleep(100);
                                synchronized (jobLock) {
                                    jobLock.wait(5);
                                }
                                continue;
                            }
                            if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
                                PrintLog.debug("B21C2BZXPrintTask", "sendPrintData", "state： " + jobState.get());
                                return;
                            }
                            // The poll updates sparePacket and may call handleException, so the
                            // state is checked again further down before any data is sent.
                            checkProgress(true);
                            // 打印机剩余空间足够时直接发送，否则等待
                            if (!(sparePacket > block.lines.length || sparePacket > packetSize || sparePacket > pData.height)) {
                                PrintLog.debug("B21C2BZXPrintTask", "sendPrintData", "空间不足 " + sparePacket);
                                Thread.sleep(100);
                                synchronized (jobLock) {
                                    jobLock.wait(5);
                                }
                                Thread.sleep(50);
                                continue;
                            }
                        }
                        while (jobState.get() == 2) {
                            try {
                                sendIdle = true;
                                Thread.sleep(100);
                                synchronized (jobLock) {
                                    jobLock.wait(5);
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            PrintLog.debug("B21C2BZXPrintTask", "sendPrintData", "暂停等待中： " + jobState.get());
                        }
                        if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
                            PrintLog.debug("B21C2BZXPrintTask", "sendPrintData", "state： " + jobState.get());
                            return;
                        }
                        sendIdle = false;
                        // Clearing canSend makes the next block wait for a fresh space check.
                        canSend = false;
                        for (PageData.LineData dot : block.lines) {
                            sendLineData(dot);
                        }
                        // Example: height 500, packetSize 200. Block 1 reports 200 and spareHeight
                        // falls to 300. Block 2 reports 400 and spareHeight falls to 100. Block 3
                        // sees 100 < 200 and reports the full 500.
                        int result = spareHeight < packetSize ? pData.height : packetSize * num;
                        // A local estimate of the remaining space, used until the next
                        // checkProgress replaces it with the printer's own figure.
                        sparePacket = sparePacket - packetSize;
                        PrintLog.debug("B21C2BZXPrintTask", "sendPrintData", "sparePacket is " + sparePacket + " packetsize:" + packetSize + "   maxPacket:" + maxPacket);
                        int data = checkDataResend(result, block);
                        // checkDataResend either returns 1 or throws, so this branch is taken
                        // whenever execution reaches it.
                        if (data == 1) {
                            spareHeight = spareHeight - packetSize;
                        }
                        num++;
                        // break moves on to the next block. An InterruptedException below instead
                        // repeats the same block from the top of the loop.
                        break;
                    } else {
                        PrintLog.debug("B21C2BZXPrintTask", "sendPrintData", "state： " + jobState.get());
                        return;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 创建图片页数据
     */
    @Override
    public PageData createPageData(byte[] bytes, int offsetX, int offsetY, boolean cut, boolean forceSingleColor) {
        // packetSize is passed to the encoder, and sendPrintData also uses it to work out how many
        // lines each block has added to the printed height.
        return BitmapDataEncoder.encodeBitmap(bytes, offsetX, offsetY, packetSize, getMaxPrintWidth(), cut, forceSingleColor);
    }

    /**
     * 校验数据，需要重发时重新发送该块数据，最多尝试10次
     *
     * @return 1表示校验通过
     */
    public int checkDataResend(int printedHeight, PageData.PageBlock block) {
        // Up to 10 queries are made. A reply of 1 confirms the data. A reply of 3 resends the
        // block's lines before the next query. Any other reply just queries again. After ten
        // queries without a 1, error 1539 is thrown.
        for (int retry = 0; retry < 10; retry++) {
            int result;
            synchronized (DataSend.sendDataLock) {
                // The last argument is true only when the job state is 0.
                result = DataCheck.printCheckDataDataResend(outputStream, inputStream, printedHeight, jobState.get() == 0);
            }
            PrintLog.info("B21C2BZXPrintTask", "sendPrintData", "result:" + result);
            if (result == 1) {
                return 1;
            }
            if (result == 3) {
                for (PageData.LineData dot : block.lines) {
                    sendLineData(dot);
                }
            }
        }
        throw new JCPrinter.PrinterException(1539);
    }

    /**
     * 检测打印进程数据
     */
    @Override
    public synchronized boolean checkProgress(boolean isCheckState) {
        // Runs synchronized on the task object, separate from jobLock, so only one progress poll
        // runs at a time. A stopped job returns true without using the streams.
        if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
            return true;
        }
        PrintLog.debug("B21C2BZXPrintTask", "waitProgress", "开始发送数据a3");

        byte[] result = DataSend.printWaitPageNumber(outputStream, inputStream);
        if (null == result) {
            PrinterConstants.communicationFailed = true;
            handleException(new JCPrinter.PrinterException(5632));
        } else if (Arrays.equals(result, new byte[result.length])) {
            emptyCount = emptyCount + 1;
            PrintLog.debug("B21C2BZXPrintTask", "waitProgress", "emptyCount:" + emptyCount);
            if (emptyCount >= 5) {
                PrinterConstants.communicationFailed = true;
                handleException(new JCPrinter.PrinterException(5632));
                return true;
            }
        } else {
            emptyCount = 0;
        }

        if (jobState.get() == 0 || jobState.get() == 3 || jobState.get() == 4) {
            return false;
        }
        int i;
        //b.获取打印机走纸信息
        i = DataResolveUtil.getByteIndexOf(result, PrinterConstants.PAGE_PROGRESS_HEAD);
        // Only a reply that starts at the progress head with bytes 0x55 0x55 0xB3 is read for
        // space and page count.
        if (i != -1 && result[i] == 0x55 && result[i + 1] == 0x55 && result[i + 2] == (byte) 0xB3) {
            if (result.length >= (8 + i)) {
                // Bytes 8 and 9 form the free space as a big-endian value; only the low byte is
                // made unsigned.
                sparePacket = result[8 + i] << 8;
                sparePacket = sparePacket + ByteUtil.byte2int(result[9 + i]);
                PrintLog.debug("B21C2BZXPrintTask", "waitProgress", "sparePacket is " + sparePacket);
            }

            if (result.length >= (6 + i)) {
                // Bytes 4 and 5 give the printer's printed-page count. The difference from
                // lastPage is the number of pages finished since the last poll: lastPage 2 and a
                // reply of 5 give three countdowns.
                int curPrinted = (result[4 + i] << 8) + ByteUtil.byte2int(result[5 + i]);
                if (curPrinted != lastPage) {
                    waitCount = 0;
                    PrintLog.info("B21C2BZXPrintTask", "waitProgress", "page:" + curPrinted + "   lastPage:" + lastPage + " byte：" + ByteUtil.toHexLog(result));
                    int checkDiff = curPrinted - lastPage;
                    lastPage = curPrinted;
                    PrintLog.info("B21C2BZXPrintTask", "waitProgress", "   设置lastPage:" + lastPage);
                    if (null != printTask) {
                        // Each finished page lowers the current task's remaining count and the job
                        // total, then reports progress. The loop stops early if the queue empties
                        // and printTask becomes null.
                        for (int j = 0; j < checkDiff && null != printTask; j++) {
                            printTask.decrementRemain();
                            totalQuantityOfPrints--;
                            PrintLog.info("B21C2BZXPrintTask", "waitProgress", "pagePrintTask:" + printTask.toString());
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException interruptedException) {
                                interruptedException.printStackTrace();
                            }
                            notifyProgress(printTask.getDoneCount(), printTask.quantity);
                            // A finished task leaves the queue and the next queued task becomes
                            // current. When the queue is empty the current task is cleared under
                            // jobLock, and the queue is checked again in case addPageTask has just
                            // added a page.
                            if (printTask.isFinished()) {
                                pageTasks.remove(printTask);
                                if (pageTasks.size() > 0) {
                                    printTask = pageTasks.get(0);
                                } else {
                                    synchronized (jobLock) {
                                        if (null != printTask) {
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
            // A nonzero byte 10 is an error code shifted into the high byte: 0x03 gives 0x0300, or
            // 768.
            if (result.length >= (10 + i) && result[10 + i] > 0) {
                handleException(new JCPrinter.PrinterException((result[10 + i]) << 8));
                return true;
            }
        }

        // 异常情况
        int c = DataResolveUtil.getByteIndexOf(result, PrinterConstants.ERROR_STATE_HEAD);
        // A separate error reply, with bytes 0x55 0x55 0xDB, carries its code in byte 4, shifted
        // the same way.
        if (c != -1 && result[c] == 0x55 && result[c + 1] == 0x55 && result[c + 2] == (byte) 0xDB) {
            handleException(new JCPrinter.PrinterException((result[4 + c]) << 8));
            return true;
        }
        // While the job is in state 1, each poll made with isCheckState counts as a wait. The
        // count resets only when the printed-page count changes, and after 201 such polls error
        // 5644 is thrown.
        if (jobState.get() == 1 && isCheckState) {
            waitCount++;
        }
        if (waitCount > 200) {
            PrinterConstants.communicationFailed = true;
            throw new JCPrinter.PrinterException(5644);
        }
        return false;
    }

    @Override
    public int[] computeMarginOffsets(
            int printDirection,
            int bitmapWidth,
            double density,
            double labelWidthMM
    ) {
        // Same trimming as the page layout: density and label width are truncated to int and
        // trimmed on both sides against 384 pixels.
        int marginPx = BitmapFileUtils.getTrimming(
                bitmapWidth, (int) density, (int) labelWidthMM, BitmapFileUtils.CUTTING_POSITION_BOTH_SIDES, getMaxPrintWidth());
        if (marginPx > 0) {
            return new int[]{0, marginPx, mm2Pix(getScaleFactor(printDirection)), marginPx};
        } else {
            return new int[]{0, 0, mm2Pix(getScaleFactor(printDirection)), 0};
        }
    }

    public double getScaleFactor(int printDirection) {
        // Only direction 2 gives 1, which is passed through mm2Pix for the third margin entry.
        return printDirection == 2 ? 1 : 0;
    }
}

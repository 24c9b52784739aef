/*
 * Runs one print job as a process-wide singleton, for a printer 672 dots wide at 11.81 pixels per
 * millimetre. runPrintLoop trims blank rows above and below the bitmap and encodes the rest. Under
 * jobLock it sends start-job and page-number commands when jobState is 0; when jobState is 1 it
 * sends page start, top margin, size, print times, sliced data and end page, then polls for
 * progress. waitProgress turns progress packets into page callbacks with a carbon-used extra and
 * error packets into PrinterException. cancelJob sets cancelled3 so polling errors are swallowed,
 * then ends the job under the same lock.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataProcess;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;
import com.melbebex.www.jcprintersdk.util.ByteUtil;
import app.net.CommonUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class P1PrintTask2 extends BasePrintTask2 {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    public static volatile P1PrintTask2 instance;
    public int pageLength;
    /**
     * 标签边距
     */
    public int topMargin;
    public int bottomMargin;
    /**
     * 总打印份数
     */
    public int totalQuantity;

    public boolean pageInProgress;
    /**
     * Reset in startJob and raised once per page that waitProgress sees completed.
     */
    public int pagesPrinted = 0;
    /**
     * Set by cancelJob and cleared by runPrintLoop; while it is true, waitProgressResponse
     * swallows errors from polling.
     */
    public boolean cancelled3 = false;

    public static P1PrintTask2 getInstance() {
        if (instance == null) {
            synchronized (P1PrintTask2.class) {
                if (instance == null) {
                    instance = new P1PrintTask2();
                }
            }
        }
        return instance;
    }

    @Override
    public int[] computeMarginOffsets(int printerDpi, int pageWidth, double clientTopMmRaw, double clientBottomMmRaw) {
        // The raw values are truncated to int and passed as blank strips to getTrimming for both
        // sides; a negative result becomes 0, and the same amount goes into slots 1 and 3 while
        // slots 0 and 2 stay 0.
        int blankStripsPx = (int) clientTopMmRaw;
        int blankStripsPx2 = (int) clientBottomMmRaw;

        int widthToRemove = BitmapFileUtils.getTrimming(pageWidth, blankStripsPx, blankStripsPx2, BitmapFileUtils.CUTTING_POSITION_BOTH_SIDES, getMaxPrintWidth());
        int trimEven = (widthToRemove > 0) ? widthToRemove : 0;

        return new int[]{0, trimEven, 0, trimEven};

    }

    @Override
    public int getMaxPrintWidth() {
        return 672;
    }

    @Override
    public float getPixelsPerMm() {
        // The same 11.81 factor is written out again in mm2Pix and toCarbonUsed.
        return 11.81f;
    }

    @Override
    public boolean cancelJob(OutputStream os, InputStream is, PrintCallback callback) {
        PrintLog.debug("P1NewPrintTask", "cancelJob", " begin");
        // Set before taking the lock, so a polling thread that fails from now on stops propagating
        // the error.
        cancelled3 = true;

        synchronized (jobLock) {
            // In state 2 or 6 only the end-job check is run, and the method returns without
            // reaching the code below.
            if (jobState.get() == 2 || jobState.get() == 6) {
                DataCheck.checkEndJob(15, os, is, callback);
                return true;
            }
        }

        synchronized (jobLock) {
            // While a page is printing, a cancel command goes out and wait(10) briefly releases
            // jobLock so the polling thread can see the change.
            if (jobState.get() == 1 && pageInProgress) {
                DataSend.cancelPrintInstructionSend(os, is);
                try {
                    jobLock.wait(10L);
                    jobState.set(3);
                } catch (Exception err) {

                }
            }
            // End job is sent and the state set to 3 whether or not a page was in progress.
            sendEndJob();
            jobState.set(3);
        }
        // Re-enables the manager that runPrintLoop disabled when the job started.
        PrintManager2.getInstance().setEnabled(true);
        PrintLog.debug("P1NewPrintTask", "cancelJob", " end");
        return true;
    }

    @Override
    public void runPrintLoop() {
        cancelled3 = false;
        pageInProgress = false;
        DataProcess.setIgnoredErrors(new byte[0]);
        PrintManager2.getInstance().setEnabled(false);
        byte[] pageData = this.pageData.bitmapData;
        topMargin = BitmapDataEncoder.countLeadingBlankRows(pageData, this.pageData.width);
        bottomMargin = BitmapDataEncoder.countTrailingBlankRows(pageData, this.pageData.width);
        // Rows actually printed. Example: height 400, 20 blank rows on top and 30 at the bottom
        // give 350.
        pageLength = (this.pageData.height - topMargin) - bottomMargin;

        PageData encodedPageData;
        // The whole bitmap is blank: a 60-row placeholder made of one short packet of zero bytes
        // is sent instead, 30 wide and with a 30-row top margin.
        if (this.pageData.height == bottomMargin) {
            ArrayList<ArrayList<byte[]>> lineStrips = new ArrayList<>();
            pageLength = 60;
            ArrayList<byte[]> line = new ArrayList<>();
            line.add(BitmapDataEncoder.buildShortPacket(pageLength, (byte) 0x00, (byte) 0x00));
            lineStrips.add(line);
            encodedPageData = BitmapDataEncoder.toEncodedBitmap(lineStrips);
            encodedPageData.height = pageLength;
            encodedPageData.width = 30;
            topMargin = 30;
        } else {
            encodedPageData = createPageData(pageData, this.pageData.width, this.pageData.height, true, true);
        }

        // Checked in this order, so a bad page length is reported before a bad quantity.
        if (topMargin > this.pageData.height || bottomMargin > this.pageData.height || pageLength <= 0) {
            throw new JCPrinter.PrinterException(6145);
        } else if (totalQuantity <= 0) {
            throw new JCPrinter.PrinterException(24737);
        } else {
            try {
                synchronized (jobLock) {
                    PrintLog.debug("z3", "printPage", "sendPageStart Queue :" + jobState);
                    // On the first page, sendPageNumber moves the state from 0 to 1, so the page
                    // block below runs in the same call; later pages find state 1 and skip the job
                    // start.
                    if (jobState.get() == 0) {
                        sendStartJob();
                        sendPageNumber(pagesPrinted, this.totalQuantity);
                    }
                    if (jobState.get() == 1) {
                        sendPageStart();
                        sendMarginTop(topMargin);
                        sendPageHeight(encodedPageData);
                        sendPrintTimes3(printTask.printTimes);
                        sendPrintData(encodedPageData);
                        sendEndPage();
                        try {
                            pageInProgress = true;
                            // The 10 ms wait releases jobLock so cancelJob can get in before
                            // polling starts.
                            jobLock.wait(10L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        waitProgressResponse();
                    } else {
                        PrintLog.error("c2", "printPage", "failed to send page data cause of wrong state:" + jobState.get());
                    }
                }
            } catch (JCPrinter.PrinterException e) {
                // Any send or poll failure marks the job as state 4 before handleException reports
                // it.
                jobState.set(4);
                handleException(e);
            }

        }
    }

    @Override
    public void sendEndPage() {
        int endPageState = DataCheck.checkEndPage(20, outputStream, inputStream, callback);
        PrintLog.info(BasePrintTask.class.getCanonicalName(), "sendEndPage", "receive response");
        // Any nonzero result from the end-page check becomes exception 5638.
        if (endPageState != 0) {
            throw new JCPrinter.PrinterException(5638);
        }
    }

    @Override
    public void sendStartJob() {
        // Skipped when the job is already in state 1, so repeat pages do not start a new job.
        if (jobState.get() != 1) {//第二次打印不再发送打印指令
            int state = DataSend.printStartInstructionSend(outputStream, inputStream);
            if (state != 0) {
                throw new JCPrinter.PrinterException(2306);
            }
        }
    }

    @Override
    public int mm2Pix(double mm) {
        // Rounds up whenever any fraction above 1e-10 is left. Example: 10 mm gives 118.1, so the
        // result is 119; 0 mm gives 0.
        double pix = mm * 11.81;
        return (int) (pix - Math.floor(pix) >= 1.0E-10D ? (int) pix + 1 : pix);
    }

    @Override
    public void setTotalQuantityOfPrints(int count) {
        this.totalQuantity = count;
    }

    @Override
    public void startJob(PrintCallback callback, InputStream is, OutputStream os) {
        super.startJob(callback, is, os);
        pagesPrinted = 0;
    }

    public void sendPageNumber(int startingNumber, int quantity) {
        if (jobState.get() != 1) {
            // Sent only while the state is not 1; success moves the job to state 1 and a nonzero
            // result is thrown as a printer error.
            int pageNumberState = DataSend.printPageNumberInstructionSend(startingNumber, quantity, outputStream, inputStream, callback);
            if (pageNumberState != 0) {
                throw CommonUtils.INSTANCE.printerError(jobState, 4, pageNumberState);
            } else {
                jobState.set(1);
            }
        }
    }

    public void sendPrintTimes3(int printTimes) {
        int printTimeState = DataSend.printTimesInstructionSend(printTimes, outputStream, inputStream, callback);
        if (printTimeState != 0) {
            throw CommonUtils.INSTANCE.printerError(jobState, 4, printTimeState);
        }
    }

    public double toCarbonUsed(double pixels) {
        // Converts pixels to millimetres, rounded up to two decimals. Example: 350 / 11.81 =
        // 29.6359… gives 29.64.
        BigDecimal bigDecimal = new BigDecimal(pixels / 11.81);
        BigDecimal bigDecimal1 = bigDecimal.setScale(2, BigDecimal.ROUND_CEILING);
        return bigDecimal1.doubleValue();
    }

    @Override
    public void sendPrintData(PageData pageData) {
        // Counts down the page rows; after each block's lines are written, a check is sent only if
        // a full sliceHeight is left. With sliceHeight h, a page of 2.5h gets checks 1 and 2 after
        // the first two blocks, and the last block gets none.
        int heightRemaining = pageLength;

        int sliceIndex = 1;

        for (PageData.PageBlock block : pageData.blocks) {
            for (PageData.LineData blockData : block.lines) {
                writeDataChunk(blockData);
            }

            if (heightRemaining >= BasePrintTask.sliceHeight) {
                // The last argument is true only while the state is still 0.
                boolean sliceSent = DataCheck.printCheckData200(outputStream, inputStream, sliceIndex++, jobState.get() == 0);

                heightRemaining -= BasePrintTask.sliceHeight;

                if (!sliceSent) {
                    throw CommonUtils.INSTANCE.printerError(jobState, 4, 1539);
                }
            }
        }

    }

    @Override
    public void sendPageHeight(PageData pageData) {
        // Sends the trimmed pageLength, not the encoded page's height.
        int state = DataSend.sendPageSize(pageLength, pageData.width, outputStream, inputStream, callback);
        if (state != 0) {
            throw CommonUtils.INSTANCE.printerError(jobState, 4, state);
        }
    }

    public void sendMarginTop(int pageMarginTop) {
        int marginState = DataSend.printMarginTopInstructionSend(pageMarginTop, outputStream, inputStream, callback);
        if (marginState != 0) {
            throw CommonUtils.INSTANCE.printerError(jobState, 4, marginState);
        }
    }

    @Override
    public HashSet<Integer> getIgnoredErrors() {
        // A fresh empty set is returned on each call.
        return new HashSet();
    }

    @Override
    public PageData createPageData(byte[] bitmapData, int x, int y, boolean popLeadingBlanks, boolean popTrailingBlanks) {
        // Passes 200 and the 672-dot maximum width to the encoder, along with the flags that drop
        // leading and trailing blank rows.
        return BitmapDataEncoder.encodeBitmap(bitmapData, x, y, 200, getMaxPrintWidth(), popLeadingBlanks, popTrailingBlanks);
    }

    @Override
    public boolean waitProgress() {
        byte[] response;

        // Up to 300 polls, with a 100 ms wait after each response that brings no news; after that
        // the job fails with 5644.
        for (int i = 0; i < 300; ++i) {
            response = DataSend.printWaitPageNumber(outputStream, inputStream);
            if (response == null) {
                throw CommonUtils.INSTANCE.printerError(jobState, 4, 5644);
            }
            // A state set by cancel (2 or 3) ends polling without an error.
            if (jobState.get() == 2 || jobState.get() == 3) {
                return false;
            }

            int endPageIndex = BasePrintTask2.indexOf(response, PrinterConstants.PAGE_END_HEADER);
            if (endPageIndex != -1) {
                // An error packet marks the job as state 4; if the byte that holds the code is
                // missing, it fails with 5644.
                if (response[endPageIndex] == 85 && response[endPageIndex + 1] == 85 && response[endPageIndex + 2] == -37) {
                    PrinterConstants.errorReported = true;
                    jobState.set(4);
                    if (endPageIndex + 4 >= response.length) {
                        pageInProgress = false;
                        throw new JCPrinter.PrinterException(5644);
                    }

                    // remap some printer error codes before reporting them
                    switch (response[endPageIndex + 4]) {
                        case 10:
                            response[endPageIndex + 4] = 20;
                            break;
                        case 14:
                            response[endPageIndex + 4] = 13;
                            break;
                        case 15:
                            response[endPageIndex + 4] = 12;
                    }

                    pageInProgress = false;
                    throw new JCPrinter.PrinterException(response[endPageIndex + 4] << 8);
                }
            } else {
                int progressIndex = BasePrintTask2.indexOf(response, PrinterConstants.PROGRESS_HEADER);
                if (progressIndex != -1 && response[progressIndex] == 85 && response[progressIndex + 1] == 85 && response[progressIndex + 2] == -77 && response.length >= progressIndex + 6) {
                    // The page number is built from byte 4 as the high byte and byte 5 read as
                    // unsigned as the low byte. Example: bytes 0 and 3 give page 3.
                    int pageNumber = (response[progressIndex + 4] << 8) + ByteUtil.byte2int(response[progressIndex + 5]);
                    if (pageNumber != lastReportedPage) {
                        PrintLog.info("P1NewPrintTask", "waitProgress", "page:" + pageNumber + "   lastPage:" + lastReportedPage);

                        // Several pages may finish between polls. Example: lastReportedPage 1 and
                        // page 4 give three callbacks and three progress reports. A repeated page
                        // number falls through to the 100 ms wait.
                        int pagesCompletedSinceLastProgress = pageNumber - lastReportedPage;
                        lastReportedPage = pageNumber;
                        for (; pagesCompletedSinceLastProgress > 0; --pagesCompletedSinceLastProgress) {
                            ++pagesPrinted;
                            printTask.onPagePrinted();
                            HashMap<String, Object> extras = new HashMap<>(1);
                            extras.put("carbonUsed", toCarbonUsed(pageLength));
                            super.reportProgressWithExtras(printTask.getCurrentPage(), printTask.getTotalPages(), extras);
                        }

                        // Once the task says it is finished, the page is no longer treated as in
                        // progress, so cancelJob will not send a cancel command.
                        if (printTask.isFinished()) {
                            pageInProgress = false;
                        }

                        try {
                            jobLock.wait(10L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // Returns after each new page so the caller can check again whether the
                        // task is finished or the state has changed.
                        return true;
                    }
                }
            }

            try {
                jobLock.wait(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // All polls ran out without a new page or an error packet.
        PrinterConstants.errorReported = true;
        throw CommonUtils.INSTANCE.printerError(jobState, 4, 5644);
    }

    public final void waitProgressResponse() {
        PrintLog.debug("P1NewPrintTask", "waitProgressResponse", "begin");
        // Keeps polling until the task finishes or the state leaves 1. After a cancel, errors are
        // swallowed and the loop ends once cancelJob sets the state to 3.
        while (printTask != null && !printTask.isFinished() && jobState.get() == 1) {
            try {
                waitProgress();
            } catch (JCPrinter.PrinterException e2) {
                if (!cancelled3) {
                    throw e2;
                }
            } catch (Exception e) {
                if (!cancelled3) {
                    throw e;
                }
            }

        }
        PrintLog.debug("P1NewPrintTask", "waitProgressResponse", "end");
    }


}

/*
 * Drives a page-at-a-time print job at 11.81 pixels per mm and at most 864 pixels wide, using the
 * streams, lock and job state that BasePrintTask2 holds. printPage keeps jobLock for its whole
 * run: if jobState is 0 it starts the job, then sends the page start, any RFID data, the height,
 * the bitmap and the page end, and then blocks in waitProgressResponse. That loop calls
 * waitProgress again and again to poll the printer for error or page-count packets. cancelJob can
 * take jobLock only while the poller sits in jobLock.wait. It sets cancelled2 first, so errors
 * raised during polling are dropped instead of rethrown.
 */
package com.melbebex.www.jcprintersdk;

import app.net.CommonUtils;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataProcess;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;
import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class B32NewPrintTask extends BasePrintTask2 {


    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * object.
     */
    public static volatile B32NewPrintTask instance;
    /**
     * printPage resets this to false and cancelJob sets it to true; while it is true,
     * waitProgressResponse logs exceptions instead of rethrowing them.
     */
    public boolean cancelled2 = false;

    public static B32NewPrintTask getInstance() {
        if (instance == null) {
            synchronized (B32NewPrintTask.class) {
                if (instance == null) {
                    instance = new B32NewPrintTask();
                }
            }
        }
        return instance;
    }


   /**
    * A result of -3 becomes PrinterException 5120, which escapes to printPage and leads to state
    * 4. A result of 0 logs success. Any other code, or an IOException, only logs fail and returns
    * normally, so the page is still printed.
    */
   public final void writeRfid(byte[] rfidData) {
        PrintLog.info("B32NewPrintTask", "sendWriteRFID", ByteUtil.toHexLog(rfidData));
        try {
            int re = DataSend.sendWriteRFID(rfidData, outputStream, inputStream, callback);
            if (re == -3) {
                throw new JCPrinter.PrinterException(5120);
            }
            if (re == 0){
                PrintLog.info("B32NewPrintTask", "sendWriteRFID", "success");
                return;
            }
        } catch (IOException ex) {

        }
        PrintLog.info("B32NewPrintTask", "sendWriteRFID", "fail");
    }



    /**
     * Only 2 yields 1.0; 0, 1 and every other value yield 0.0. The result goes through mm2Pix into
     * the third slot of computeMarginOffsets.
     */
    public double getScale(int scaleNum) {
        double newScale = 0.0d;
        switch (scaleNum) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                newScale = 1.0d;
                break;
            default:

                break;
        }
        return newScale;
    }

    @Override
    public float getPixelsPerMm() {
        // 11.81 × 25.4 is about 300, so 864 pixels span about 73 mm.
        return 11.81f;
    }

    @Override
    public boolean cancelJob(OutputStream localOutputStream, InputStream localInputStream, PrintCallback localPrintCallback) {
        PrintLog.info("B32NewPrintTask", "cancelJob", " begin");
        // Set before taking jobLock, because printPage can hold that lock through the whole
        // polling loop.
        cancelled2 = true;
        synchronized (jobLock) {
            // In states 2 or 6 it only ends the job with code 15 and returns true, leaving
            // jobState and PrintManager2 unchanged.
            if (jobState.get() == 2 || jobState.get() == 6) {
                try {
                    DataCheck.checkEndJob(15, localOutputStream, localInputStream, localPrintCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
        synchronized (jobLock) {
            if (jobState.get() == 1) {
                // In state 1 the cancel instruction is sent, then jobLock is released for up to 10
                // ms before the state becomes 3.
                DataSend.cancelPrintInstructionSend(localOutputStream, localInputStream);
                try {
                    jobLock.wait(10);
                    jobState.set(3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Every path other than states 2 and 6 ends the job and sets state 3. That makes
            // waitProgress return false and stops the waitProgressResponse loop.
            sendEndJob();
            jobState.set(3);
        }
        PrintManager2.getInstance().setEnabled(true);
        PrintLog.info("B32NewPrintTask", "cancelJob", " end");
        return true;
    }

    @Override
    public void printPage() {
        PrintLog.info("B32NewPrintTask", "printPage", "method begin");

        // Clears the ignored-error list, so no printer error is skipped for this page.
        DataProcess.setIgnoredErrors(new byte[0]);
        // Disabled while the page runs; only cancelJob sets it back to true.
        PrintManager2.getInstance().setEnabled(false);
        cancelled2 = false;
        try {
            synchronized (jobLock) {
                PrintLog.info("B32NewPrintTask", "printPage", "start print begin");
                // State 0 means no job has started yet. The state is checked again after
                // sendStartJob, and the page is sent only if the job reached state 1.
                if (jobState.get() == 0) {
                    lastPage = 0;
                     sendStartJob();
                }
                if (jobState.get() == 1) {
                    sendPageStart();
                    // Job-level RFID data is written only for printer types 2050 and 2052, while
                    // pageRfidData is written for every page.
                    if (printTask.rfidData != null && printTask.rfidData.length > 0 && (2050 == JCPrinter.printerType || 2052 == JCPrinter.printerType)) {
                         writeRfid(printTask.rfidData);
                    }
                    sendPageHeight(pageData);
                    writeRfid(printTask.pageRfidData);
                    sendPrintData(pageData);
                    sendEndPage();
                    long timeout = 10;
                    try {
                        // Briefly releases jobLock before polling begins.
                        jobLock.wait(timeout);
                    } catch (Exception e) {
                    }
                    waitProgressResponse();

                } else {
                    PrintLog.error("B32NewPrintTask", "printPage", "failed to send page data cause of wrong state:" + jobState.get());
                }
            }
        } catch (JCPrinter.PrinterException e) {
            // Any PrinterException from sending or polling marks the job failed (state 4) and goes
            // to handleException; other exceptions propagate.
            jobState.set(4);
            handleException(e);
        }
        PrintLog.info("B32NewPrintTask", "printPage", "end");
    }

    @Override
    public boolean waitProgress() {
        // 轮询打印机的异常与打印进度，最多300次
        for (int j = 0; j < 300; j++) {
            byte[] buffer = DataSend.printWaitPageNumber(outputStream, inputStream);
            if (buffer == null) {
                throw CommonUtils.INSTANCE.printerError(jobState, 4, 5644);
            }
            if (jobState.get() == 2 || jobState.get() == 3) {
                return false;
            }


            // An error packet is looked for first; the progress packet is searched only when no
            // error packet is found.
            int idx = BasePrintTask2.findPacketIndex(buffer, PrinterConstants.PACKET_ERROR_B1);
            if (idx != -1) {

                if (buffer[idx] == 85 && buffer[idx + 1] == 85 && buffer[idx + 2] == -37) {
                    PrinterConstants.errorOccurred = true;
                    int type = 4;
                    jobState.set(type);
                    idx = idx + 4;
                    if (idx >= buffer.length) {
                        throw new JCPrinter.PrinterException(5644);
                    }
                    // Codes 10, 14 and 15 are rewritten to 0x14, 0x0d and 0x0c before the shift.
                    // For example, 14 becomes 0x0d and the exception code becomes 0x0d00 = 3328;
                    // other codes pass through unchanged.
                    switch (buffer[idx]) {
                        case 10:// 10
                            buffer[idx] = 0x14;
                            break;
                        case 14:// 14
                            buffer[idx] = 0x0d;
                            break;
                        case 15:// 15
                            buffer[idx] = 0x0c;
                            break;
                    }
                    throw new JCPrinter.PrinterException(buffer[idx] << 8);
                }
            } else {
                idx = BasePrintTask2.findPacketIndex(buffer, PrinterConstants.PACKET_PROGRESS_B1);
                if (idx != -1) {
                    if (buffer[idx] == 85 && buffer[idx + 1] == 85 && buffer[idx + 2] == -77 && buffer.length >= idx + 6) {
                        // The page count is big-endian in bytes idx+4 and idx+5, with the low byte
                        // read unsigned; bytes 0x01, 0x02 give 258.
                        int page = buffer[idx + 4] << 8;
                        page = page + ByteUtil.byte2int(buffer[idx + 5]);
                        if (page != lastPage) {
                            PrintLog.debug("B32NewPrintTask", "waitProgress", "page:" + page + "   lastPage:" + lastPage);
                            // If lastPage is 2 and page is 5, the loop advances and reports three
                            // pages, so counts the poll skipped over are still reported.
                            int pageDelta = page - lastPage;
                            lastPage = page;
                            for (int i = 0; i < pageDelta; i++) {
                                printTask.nextPage();
                                this.reportProgress(printTask.getCurrentPage(), printTask.getCurrentCopy());
                            }
                            try {
                                jobLock.wait(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            return true;
                        }
                    }
                }
            }
            try {
                jobLock.wait(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        PrinterConstants.errorOccurred = true;
        throw CommonUtils.INSTANCE.printerError(jobState, 4, 5644);
    }

    /**
     * Loops while the task is unfinished and jobState is 1, so a cancel (state 3) or a failure
     * (state 4) ends it.
     */
    public final void waitProgressResponse() {
        PrintLog.info("B32NewPrintTask", "waitProgressResponse", "begin");
        while (printTask != null && !printTask.isFinished() && jobState.get() == 1) {
            try {
                waitProgress();
            } catch (JCPrinter.PrinterException pe) {
                PrintLog.info("B32NewPrintTask", "waitProgressResponse", "error:" + pe.errorCode);
                if (!cancelled2) {
                    throw pe;
                }
            } catch (Exception e) {
                PrintLog.info("B32NewPrintTask", "waitProgressResponse", "error:" + e.getMessage());
                if (!cancelled2) {
                    throw e;
                }
            }
        }
        PrintLog.info("B32NewPrintTask", "waitProgressResponse", "end");
    }

    @Override
    public int getMaxPrintWidth() {
        return 864;
    }

    @Override
    public int[] computeMarginOffsets(int scaleNum, int bytesPerRow, double dpiX, double dpiY) {
        int deleteLeft = BitmapFileUtils.getTrimming(bytesPerRow, (int) dpiX, (int) dpiY, BitmapFileUtils.CUTTING_POSITION_BOTH_SIDES, getMaxPrintWidth());
        if (deleteLeft > 0) {
            int moveRight = deleteLeft;
            return new int[]{0, moveRight, this.mm2Pix(getScale(scaleNum)), moveRight};
        } else {

            return new int[]{0, 0, this.mm2Pix(getScale(scaleNum)), 0};
        }

    }

    @Override
    public PageData createPageData(byte[] pageData, int wByteCount, int hCount, boolean pageHeader, boolean pageEnd) {
        return super.createPageData(pageData, wByteCount, hCount, false, false);
    }
}

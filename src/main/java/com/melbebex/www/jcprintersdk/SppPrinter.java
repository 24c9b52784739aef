/*
 * Drives a label print job over the printer's streams, following the command order in the class
 * comment, and tracks progress through the states listed there. runPrintLoop sends the start
 * command only from idle, sends one page's commands while holding dataLock, then polls for
 * progress replies. waitProgressResponse keeps polling until the task reports finished, which
 * moves the state to 5 so the next page can follow without a new start command. finishedJobs and
 * finishedPrintCount hold the total quantity of tasks already finished, which is subtracted from
 * the printer's progress index to get the current task's count. cancelJob and endJob bring the
 * state back to 0, and sendEndJob, sendEndPage and cancelPrint resend their command while handling
 * error and progress packets that arrive in the reply.
 */
package com.melbebex.www.jcprintersdk;

import android.os.SystemClock;
import android.text.TextUtils;

import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataGenerator;
import com.melbebex.www.jcprintersdk.data.DataProcess;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.data.NiimbotSppPacket;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;
import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.LinkedBlockingDeque;

import app.net.CommonUtils;

/**
 * 打印2.0的打印流程：
 * 开始任务 -> 页开始 -> (写入RFID) -> 设置标签尺寸 -> 设置打印数量 -> 图片数据 -> 页结束 -> 结束任务
 * <p>
 * 打印状态：0 空闲，1 打印中，2 暂停，3 取消，4 异常，5 当前任务完成
 */

public class SppPrinter extends BasePrinter2 {

    /**
     * Shared singleton built by getInstance with double-checked locking; volatile makes the
     * unlocked first check safe to read.
     */
    public static volatile SppPrinter instance2 = null;
    /**
     * Tasks already added to finishedPrintCount; HashSet.add returning false keeps a task from
     * being counted twice.
     */
    public final HashSet<PageTask> finishedJobs = new HashSet<>();
    /**
     * Sum of quantities of finished tasks since startJob or reset. Example: a finished task of 3
     * makes this 3, so a progress index of 5 means the current task has printed 2.
     */
    public int finishedPrintCount = 0;

    public LinkedBlockingDeque<PrintTask> pendingCommands = new LinkedBlockingDeque<>();


    public static SppPrinter getInstance() {
        if (instance2 == null) {
            synchronized (SppPrinter.class) {
                if (instance2 == null) {
                    instance2 = new SppPrinter();
                }
            }
        }
        return instance2;
    }

    @Override
    public int getMaxPrintWidth() {
        return 856;
    }

    @Override
    public float getPixelsPerMm() {
        // 11.81 px/mm × 25.4 mm/in ≈ 300 dots per inch.
        return 11.81f;
    }

    @Override
    public boolean endJob(OutputStream outputStream, InputStream inputStream, PrintCallback callback) {
        // Returns at once when idle, so calling endJob twice sends the end command only once.
        synchronized (dataLock) {
            int status = printState.get();
            if (status == 0) {
                return true;
            }
        }
        try {
            sendEndJob();
            printState.set(0);
        } catch (JCPrinter.PrinterException e) {
            handleException(e);
            return false;
        } finally {
            // Runs on success and failure alike, but not on the idle early return above.
            PrintIdleMonitor.getInstance().setIdle(true);
        }
        return true;
    }

    @Override
    public void runPrintLoop() {
        PrintLog.info("d2", "printPage", "method begin");
        // Clears ignored errors from any earlier job, so every error code counts during this loop.
        DataProcess.setIgnoredErrors(new byte[0]);
        PrintIdleMonitor.getInstance().setIdle(false);
        int status = printState.get();
        // A pause set before the job starts stops the loop before anything is sent, and the idle
        // monitor stays marked busy.
        if (status == 2) {
            PrintLog.info("a4", "printPage", "开始任务之前点击了暂停");
            return;
        }
        try {
            // Holding dataLock while sending a page means cancelJob, which takes the same lock,
            // can only change state between pages.
            synchronized (dataLock) {
                PrintLog.info("d2", "printPage", "start print begin");
                status = printState.get();
                // Only idle (0) or a finished previous task (5) may start; from state 5 the start
                // command is skipped, so the next page joins the same job.
                if (status != 0 && status != 5) {
                    PrintLog.error("d2", "printPage", "failed to start print cause of wrong state:" + status);
                    return;
                }
                if (printState.get() == 0) {
                    sendStartJob();
                }
                printState.set(1);

                PrintLog.info("d2", "printPage", "send page data begin");
                status = printState.get();
                if (status == 1) {
                    sendPageStart();
                    // RFID data is written only for printer types 2050 and 2052, and only when the
                    // task carries bytes.
                    if (printTask.rfidData != null && printTask.rfidData.length > 0 && (JCPrinter.printerType == 2050 || JCPrinter.printerType == 2052)
                    ) {
                        sendWriteRFID(printTask.rfidData);
                    }
                    // sendPageSize forwards its second argument first, so DataSend.sendPageSize
                    // receives the width and then the height.
                    sendPageSize(pageData.pageHeight, this.pageData.pageWidth);
                    // The remaining quantity is sent as the copy count, so a resumed task prints
                    // only what is left.
                    sendPrintTimes(printTask.remainQuantity);
                    sendPrintData(pageData);
                    sendEndPage();
                    try {
                        // wait releases dataLock for up to 10 ms so a thread blocked on it, such
                        // as cancelJob, can run; an interrupt is re-flagged, not swallowed.
                        dataLock.wait(10);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    PrintLog.info("d2", "printPage", "send page data end");
                } else {
                    PrintLog.error("d2", "printPage", "failed to send page data cause of wrong state:" + status);
                    // When the state is no longer printing, this page is not sent and queued
                    // commands are dropped.
                    pendingCommands.clear();
                }
            }
            // Progress polling happens outside dataLock so cancelJob can take the lock and change
            // state while this thread waits.
            if (printState.get() == 1) {
                waitProgressResponse(true);
            }
        } catch (JCPrinter.PrinterException e) {
            // Any failure while sending or waiting leaves the job in the error state, which
            // cancelJob later closes with endJob.
            printState.set(4);
            handleException(e);
        }
        PrintLog.info("d2", "printPage", "end");
    }

    @Override
    public boolean sendEndJob() {
        for (int i = 0; i < 20; i++) {
            byte[] command = PrinterConstants.END_JOB_COMMAND;
            NiimbotSppPacket[] packets;
            try {
                packets = DataSend.sendRequest(10, outputStream, inputStream, command);
            } catch (IOException e) {
                // I/O failure and an empty reply both map to code 5632, ending the retries at
                // once.
                throw new JCPrinter.PrinterException(5632);
            }
            if (packets.length == 0) {
                throw new JCPrinter.PrinterException(5632);
            }
            boolean isSucceeded = false;
            for (NiimbotSppPacket packet : packets) {
                if (packet.getCommandWord() == (byte) 0xdb) {
                    checkAbnormalResponse(packet.toBytes());
                }
                if (packet.getCommandWord() == (byte) 0xe0) {
                    handleProgressPacket(packet);
                }
                if (packet.getCommandWord() == (byte) 0xf4) {
                    byte[] data = packet.getData();
                    if (data != null) {
                        if (data[0] == 0) {
                            SystemClock.sleep(500);
                            break;
                        } else if (data[0] == 1) {
                            isSucceeded = true;
                        }
                    }
                }
            }
            // 打印机正常响应
            if (isSucceeded) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void sendEndPage() {
        for (int i = 0; i < 10; i++) {
            byte[] command = PrinterConstants.END_PAGE_COMMAND;
            NiimbotSppPacket[] packets;
            try {
                packets = DataSend.sendRequest(10, outputStream, inputStream, command);
            } catch (IOException e) {
                throw new JCPrinter.PrinterException(5632);
            }
            if (packets.length == 0) {
                throw new JCPrinter.PrinterException(5632);
            }
            boolean isSucceeded = false;
            for (NiimbotSppPacket packet : packets) {
                if (packet.getCommandWord() == (byte) 0xdb) {
                    checkAbnormalResponse(packet.toBytes());
                }
                if (packet.getCommandWord() == (byte) 0xe0) {
                    handleProgressPacket(packet);
                }
                if (packet.getCommandWord() == (byte) 0xe4) {
                    byte[] data = packet.getData();
                    if (data != null) {
                        if (data[0] == 0) {
                            SystemClock.sleep(500);
                            break;
                        } else if (data[0] == 1) {
                            isSucceeded = true;
                        }
                    }
                }
            }
            // 打印机正常响应
            if (isSucceeded) {
                return;
            }
        }
    }

    /**
     * Same retry pattern with 10 tries and 0xd0 as the acknowledgement; returns false when no try
     * is acknowledged.
     */
    public boolean cancelPrint() {
        PrintLog.debug("d2", "cancelPrint", "call method");
        for (int i = 0; i < 10; i++) {
            byte[] command = PrinterConstants.CANCEL_PRINT_COMMAND;
            NiimbotSppPacket[] packets;
            try {
                packets = DataSend.sendRequest(10, outputStream, inputStream, command);
            } catch (IOException e) {
                throw new JCPrinter.PrinterException(5632);
            }
            if (packets.length == 0) {
                throw new JCPrinter.PrinterException(5632);
            }
            boolean isSucceeded = false;
            for (NiimbotSppPacket packet : packets) {
                if (packet.getCommandWord() == (byte) 0xdb) {
                    checkAbnormalResponse(packet.toBytes());
                }
                if (packet.getCommandWord() == (byte) 0xe0) {
                    handleProgressPacket(packet);
                }
                if (packet.getCommandWord() == (byte) 0xd0) {
                    byte[] data = packet.getData();
                    if (data != null) {
                        if (data[0] == 0) {
                            SystemClock.sleep(500);
                            break;
                        } else if (data[0] == 1) {
                            isSucceeded = true;
                        }
                    }
                }
            }
            // 打印机正常响应
            if (isSucceeded) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean cancelJob(OutputStream outputStream, InputStream inputStream, PrintCallback callback) {
        int status;
        PrintLog.info("d2", "cancelJob", "begin");
        // The cancel command is sent only while printing, and under dataLock, so it cannot land in
        // the middle of a page being sent.
        synchronized (dataLock) {
            PrintLog.info("d2", "cancelJob", "synchronized begin");
            status = printState.get();
            if (status == 1) {
                cancelPrint();
                printState.set(3);
                PrintLog.info("d2", "cancelJob", "set state:PRINT_STATE_CANCEL");
            }
            PrintLog.info("d2", "cancelJob", "synchronized end");
        }
        // status still holds the value read inside the lock; the later branches read printState
        // again. A state of 3 set just above therefore reaches the cancel branch, and idle or
        // paused reaches neither endJob call.
        if (status == 6) {
            printState.set(0);
        } else if (printState.get() == 4 || printState.get() == 5) {
            endJob(outputStream, inputStream, callback);
            printState.set(0);
        } else if (printState.get() == 3) {
            // 查询是否打印完成
            if (printTask != null && !printTask.isFinished()) {
                // Exceptions from the progress wait are dropped so endJob below still runs.
                try {
                    waitProgressResponse(false);
                } catch (JCPrinter.PrinterException e) {
                    // ignore
                }
            }
            endJob(outputStream, inputStream, callback);
            printState.set(0);
        }
        // reset also drops printTask, so progress packets after a cancel are not counted against
        // the old task.
        reset();
        PrintIdleMonitor.getInstance().setIdle(true);

        pendingCommands.clear();
        PrintLog.info("d2", "cancelJob", "end");
        return true;
    }

    public void reset() {
        finishedJobs.clear();
        finishedPrintCount = 0;
        printTask = null;
    }

    /**
     * Adds the task's quantity only the first time the task is seen. Example: tasks of 2 then 3
     * give 2, then 5; repeating the second task leaves 5.
     */
    public void updateFinishedCount() {
        if (printTask != null && finishedJobs.add(printTask)) {
            // 新完成
            finishedPrintCount += printTask.getQuantity();
        }
        PrintLog.info("d2", "updateFinishedCount", "finishedPrintCount: " + finishedPrintCount);
    }

    @Override
    public void startJob(PrintCallback callback, InputStream inputStream, OutputStream outputStream) {
        super.startJob(callback, inputStream, outputStream);
        // Clears the counters after the base start, so a new job's progress index is offset from
        // zero.
        finishedJobs.clear();
        finishedPrintCount = 0;
    }
    public final void sendPageSize(int quantity, int labelType) {
        int code = DataSend.sendPageSize(labelType, quantity, outputStream, inputStream, callback);
        // -3 becomes code 6144; any other non-zero result is thrown as the code itself.
        if (code == -3) {
            throw new JCPrinter.PrinterException(6144);
        } else if (code != 0) {
            throw new JCPrinter.PrinterException(code);
        }
    }
    public final void sendWriteRFID(byte[] rfid) {
        PrintLog.info("d2", "sendWriteRFID", ByteUtil.toHexLog(rfid));
        int code;
        try {
            code = DataSend.sendWriteRFID(rfid, outputStream, inputStream, callback);
            // Only -3 aborts printing with 5120; any other non-zero code or an I/O failure just
            // logs "fail", and printing goes on without the RFID write.
            if (code == -3) {
                throw new JCPrinter.PrinterException(5120);
            } else if (code == 0) {
                PrintLog.info("d2", "sendWriteRFID", "success");
                return;
            }
        } catch (IOException e) {
            // ignore
        }
        PrintLog.info("d2", "sendWriteRFID", "fail");
    }


    /**
     * With isContinue true this calls itself after each try until the task is finished or the
     * state leaves printing; the finished branch marks state 5 and ends the chain.
     */
    public void waitProgressResponse(boolean isContinue) {
        PrintLog.info("d2", "waitProgressResponse", "begin isContinue:" + isContinue);
        if (printTask == null) {
            return;
        }
        if (printTask.isFinished()) {
            updateFinishedCount();
            synchronized (dataLock) {
                printState.set(5);
            }
            return;
        }
        // Stops early on cancel (3) or error (4); the first non-null progress is reported and ends
        // the tries, while null replies use up the three tries.
        for (int i = 0; i < 3; i++) {   // 3次读取进度机会
            if (printState.get() == 3 || printState.get() == 4) {
                break;
            }
            ProgressResult progress = readProgressResponse(isContinue);
            if (progress == null) {
                continue;
            }
            PrintLog.info("d2", "waitProgressResponse", "progress:" + progress);
            // The printer's index counts across tasks in the job, so earlier tasks' quantities are
            // subtracted.
            printTask.updatePrintedCount(progress.index - finishedPrintCount);
            PrintLog.info("d2", "waitProgressResponse", "progress response:" + progress.index + ", task remain quantity:" + printTask.remainQuantity);

            // Rotated pages (90 or 270) report carbonUsedRotated instead of carbonUsed.
            double c_used = (pageData.rotation == 90 || pageData.rotation == 270) ? pageData.carbonUsedRotated : pageData.carbonUsed;
            HashMap<String, Object> extras = new HashMap<>(1);
            if(!TextUtils.isEmpty(progress.rfid)){
                extras.put("rfid",progress.rfid);
            }
            extras.put("carbonUsed",c_used);
            reportProgressWithExtras(printTask.getPageIndex(),printTask.getQuantity(),extras);
            break;
        }
        if (isContinue && printState.get() == 1) {
            waitProgressResponse(true);
        }
    }

    @Override
    public HashSet<Integer> getIgnoredErrors() {
        // A new empty set on every call, so no printer error is ignored.
        return new HashSet<>();
    }

    /**
     * Handles progress packets that arrive mixed into command replies; it does the same update as
     * waitProgressResponse and sets state 5 itself once the task finishes.
     */
    public final void handleProgressPacket(NiimbotSppPacket response) {
        ProgressResult progress = parseProgressResponse(response.toBytes());
        if (progress != null) {
            printTask.updatePrintedCount(progress.index - finishedPrintCount);
            double c_used = (pageData.rotation == 90 || pageData.rotation == 270) ? pageData.carbonUsedRotated : pageData.carbonUsed;
            HashMap<String, Object> extras = new HashMap<>(1);
            if(!TextUtils.isEmpty(progress.rfid)){
                extras.put("rfid",progress.rfid);
            }
            extras.put("carbonUsed",c_used);
            reportProgressWithExtras(printTask.getPageIndex(),printTask.getQuantity(),extras);
            if (printTask.isFinished()) {
                updateFinishedCount();
                printState.set(5);
            }
        }
    }

    public ProgressResult readProgressResponse(boolean wait) {
        try {
            // Called with 0, 0 so the wait starts a fresh count; wait decides whether cancel,
            // pause or error may cut it short.
            waitPrintQuantityResponse(0, 0, wait);
            if (inputStream.available() > 0) {
                byte[] receivedBytes = new byte[inputStream.available()];
                DataSend.readData(inputStream, receivedBytes);
                // Error codes are checked before progress, so an error reply throws even when it
                // also carries a progress packet.
                checkAbnormalResponse(receivedBytes); // 检查异常回应
                return parseProgressResponse(receivedBytes);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new JCPrinter.PrinterException(5632);
        }
        return null;
    }

    public void waitPrintQuantityResponse(int printQuantityResponseFlag, int availableNum, boolean isContinue) throws IOException {
        PrintLog.info("d2", "waitPrintQuantityResponse", "wait begin, printState: " + printState);
        // Polls available() every 50 ms. After 150 waits (≈7.5 s) it throws 5644 only while
        // printing and otherwise returns quietly. With isContinue, cancel, pause or error ends the
        // wait only after 50 waits (≈2.5 s), leaving time for a last progress reply.
        while (availableNum == 0) {
            int status = printState.get();
            if ((status == 3 || status == 2 || status == 4)
                && isContinue && printQuantityResponseFlag >= 50) {
                PrintLog.info("d2", "waitPrintQuantityResponse", "wait interrupt, printState: " + printState);
                break;
            }
            availableNum = inputStream.available();
            if (++printQuantityResponseFlag <= 150) {
                synchronized (dataLock) {
                    try {
                        dataLock.wait(50);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            } else {
                if (printState.get() == 1) {
                    PrintLog.info("d2", "waitPrintQuantityResponse", "wait timeout");
                    throw new JCPrinter.PrinterException(5644);
                }
                break;
            }
        }
        PrintLog.info("d2", "waitPrintQuantityResponse", "wait end, printState: " + printState);
    }

    /**
     * Codes 1–8 are checked first and the first match wins. Codes 10, 14 and 15 go through
     * CommonUtils.printerError.
     */
    public final void checkAbnormalResponse(byte[] receivedBytes) {
        // errorCode << 8 puts the code in the high byte: 3 becomes 768 and 8 becomes 2048. The
        // state becomes error (4) before the throw, and bytes matching none of the codes return
        // normally.
        for (int errorCode = 1; errorCode <= 8; errorCode++) {
            if (DataCheck.isContainData(receivedBytes, DataGenerator.generateAbnormalResponse(errorCode))) {
                printState.set(4);
                PrinterConstants.abnormalErrorOccurred = true;
                throw new JCPrinter.PrinterException(errorCode << 8);
            }
        }
        if (DataCheck.isContainData(receivedBytes, DataGenerator.generateAbnormalResponse(10))) {
            throw CommonUtils.INSTANCE.printerError(printState, 4, 5120);
        }
        if (DataCheck.isContainData(receivedBytes, DataGenerator.generateAbnormalResponse(14))) {
            throw CommonUtils.INSTANCE.printerError(printState, 4, 3328);
        }
        if (DataCheck.isContainData(receivedBytes, DataGenerator.generateAbnormalResponse(15))) {
            throw CommonUtils.INSTANCE.printerError(printState, 4, 3072);
        }

    }

    public final ProgressResult parseProgressResponse(byte[] receivedBytes) {
        // The first 0xe0 packet with 2 or 14 data bytes wins; 0xe0 packets of other lengths and
        // packets with other command bytes are skipped.
        for (PacketParser packet : PacketParser.parse(receivedBytes)) {
            if (packet.command == (byte) 0xe0) {
                if (packet.data.length == 2) {
                    if (printTask.rfidData != null && printTask.rfidData.length > 0) {
                        if (JCPrinter.printerType == 2050
                            || JCPrinter.printerType == 2052) {
                            // RFID机型的打印进度不在此处解析
                            return null;
                        }
                    }
                    // Two big-endian bytes: 0x01, 0x2C gives 256 + 44 = 300.
                    int index = ByteUtil.byte2int(packet.data[0]) << 8;
                    index = index + ByteUtil.byte2int(packet.data[1]);
                    return new ProgressResult(index, new byte[0]);
                } else if (packet.data.length == 14) {
                    int index = ByteUtil.byte2int(packet.data[0]) << 8;
                    index = index + ByteUtil.byte2int(packet.data[1]);
                    // In the 14-byte form the 12 bytes after the index carry the RFID value.
                    return new ProgressResult(index, Arrays.copyOfRange(packet.data, 2, 14));
                }
            } else if (packet.command == (byte) 0xc6) {
                PrintLog.info("d2", "byteToProgress", "reset timeout");
            }
        }
        return null;
    }

    @Override
    public int[] computeMarginOffsets(int bitmapWidth, int bitmapHeight, double labelWidth, double labelHeight) {
        // Label size is cast to int, dropping fractions (40.9 becomes 40); the bitmap height is
        // what gets trimmed.
        int pixel = BitmapFileUtils.getTrimming(bitmapHeight, (int) labelWidth, (int) labelHeight, BitmapFileUtils.CUTTING_POSITION_BOTH_SIDES, getMaxPrintWidth());
        // 图片上下两侧裁剪的像素
        if (pixel > 0) {
            // Index 1 and index 3 get the same trim; index 2 is the bitmap width converted to
            // millimetres and back.
            return new int[]{0, pixel, mm2Pix(pix2Mm(bitmapWidth)), pixel};
        }
        return new int[]{0, 0, mm2Pix(pix2Mm(bitmapWidth)), 0};
    }

    @Override
    public PageData createPageData(byte[] intData, int width, int height, boolean printBlackLine, boolean scale) {
        // Black-line printing and scaling are always turned off, whatever the caller asks for.
        return super.createPageData(intData,width, height,false,false);
    }

    public static class ProgressResult {

        public int index;

        public int stateFlag = 0;

        public String rfid;

        public ProgressResult(int index, byte[] rfid) {
            this.index = index;
            // For the 2-byte progress form an empty array is converted, so the map key is added
            // only if the converted string is non-empty.
            this.rfid = ByteUtil.convertRFIDBytesToString(rfid);
        }

        @Override
        public String toString() {
            return "index:" + index + "rfid:" + rfid;
        }
    }

    public abstract static class PrintTask implements Runnable {

        public PrintTask(String cmd) {
        }


    }


}

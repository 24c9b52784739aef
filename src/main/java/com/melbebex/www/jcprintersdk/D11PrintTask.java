/*
 * Runs the D11 page-print job on top of PagePrintTask, supplying its print width and pixel
 * density, the page-start and readiness checks, and the reading of page-number replies. The
 * printing thread reads counts through readPrintQuantity, which polls the input stream via
 * waitForStreamData. cancelJob and endPrintWaitPage run the cancel and end handshakes, polling the
 * printer until it confirms or the attempts run out. Threads coordinate through the inherited
 * jobState and the shared lock: in state 1 waitForStreamData waits on lock, in states 2 or 3 it
 * stops once no data remains, and in state 4 it stops at once. printTask is advanced for each
 * page-number reply and is cleared when a cancel finishes.
 */
package com.melbebex.www.jcprintersdk;

import app.net.CommonUtils;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataGenerator;
import com.melbebex.www.jcprintersdk.data.DataProcess;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;
import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class D11PrintTask extends PagePrintTask {
    /**
     * Created lazily; the field is volatile so that the double-checked locking in getInstance7
     * publishes a fully constructed object.
     */
    public static volatile D11PrintTask instance7;

    /**
     * D11单例
     *
     * @return 返回D11实现类
     */
    public static D11PrintTask getInstance7() {
        if (instance7 == null) {
            synchronized (D11PrintTask.class) {
                if (instance7 == null) {
                    instance7 = new D11PrintTask();
                }
            }
        }
        return instance7;
    }
    @Override
    public int readPrintQuantity(InputStream inputStream) {
        try {
            // Blocks until bytes arrive, the job state ends the wait, or the poll limit is
            // reached. It then reads exactly what is available at that moment, which can be zero
            // bytes.
            waitForStreamData(inputStream, 0, 0);

            byte[] resp = new byte[inputStream.available()];
            DataSend.readData(inputStream, resp);

            // 返回数据包含异常应答时直接报错
            for (int i = 0x01; i <= 0x08; i++) {
                // Codes 1 through 8 are each turned into an abnormal-response pattern. The first
                // one found in the reply puts the job in state 4 and throws with the code shifted
                // left 8 bits, so code 3 becomes 768.
                if (DataCheck.isContainData(resp, DataGenerator.generateAbnormalResponse(i))) {
                    PrinterConstants.abnormalResponseReceived = true;
                    jobState.set(4);
                    throw new JCPrinter.PrinterException(i << 8);
                }
            }

            // If the wait ended on state 4 with nothing to read, resp is empty and
            // checkPrintQuantity returns -1.
            return checkPrintQuantity(resp);
        } catch (IOException e) {
            // An IOException from available() or the read is rethrown as code 5632.
            throw new JCPrinter.PrinterException(5632);
        }
    }

    @Override
    public int getMaxPrintWidth() {
        // Together with getPixelsPerMm this gives a 12 mm line, since 96 / 8 = 12.
        return 96;
    }

    @Override
    public float getPixelsPerMm() {
        return 8f;
    }

    @Override
    public boolean cancelJob(OutputStream outputStream, InputStream inputStream, PrintCallback callback) {
        PrintLog.info("p3", "cancelJob", "begin");
        boolean result;
        try {
            // Setting state 3 and running the handshake while holding lock keeps a printing thread
            // blocked in lock.wait from resuming until the handshake ends. State 3 also makes
            // waitForStreamData stop once no data is left.
            synchronized (lock) {
                jobState.set(3);
                DataSend.sCancelJob = true;
                try {
                    result = endPrintWaitPage(outputStream, inputStream);
                } catch (Exception e) {
                    PrintLog.info("D11PrintTask", "cancelJob", "取消任务结束和等待页码抛出异常Constant.ErrorCode.COMMUNICATION_EXCEPTION");
                    throw new JCPrinter.PrinterException(5632);
                }
            }
        } finally {
            // This cleanup runs whether or not the handshake threw. It resets the ignored error
            // list, drops printTask and re-enables PrintManager2, so a later job starts without
            // leftovers from this one.
            DataProcess.setIgnoredErrors(new byte[0]);
            printTask = null;
            PrintManager2.getInstance().setEnabled(true);
            PrintLog.info("p3", "cancelJob", "end");
        }
        return result;
    }

    @Override
    public boolean endJob(OutputStream outputStream, InputStream inputStream, PrintCallback callback) {
        // Resets pageIndex to 1 before the base class ends the job, so the next job starts
        // counting from 1.
        this.pageIndex = 1;
        return super.endJob(outputStream, inputStream, callback);
    }

    @Override
    public void sendPageStart() {
        int pageStart = DataSend.printPageStartInstructionSend(outputStream, inputStream, 0x10, callback);
        // Any non-zero reply to the page-start request aborts by throwing the exception that
        // CommonUtils builds from jobState, 4 and 5637.
        if (pageStart != 0)
            throw CommonUtils.INSTANCE.printerError(jobState, 4, 5637);
        PrintLog.debug("D11PrintTask", "sendPageStart", "页开始成功");
    }

    @Override
    public void checkPrinterReady() {
        // jobInfo is passed as the version string. A result of -3 or -1 is thrown with that same
        // code, and any other result, including the 0 returned below version 3.0, lets printing
        // proceed.
        int isAbleClearPrint = sendAllowPrintClear(jobInfo, outputStream, inputStream, callback);
        if (isAbleClearPrint == -3) {
            throw new JCPrinter.PrinterException(isAbleClearPrint);
        }
        if (isAbleClearPrint == -1) {
            throw new JCPrinter.PrinterException(isAbleClearPrint);
        }
    }

    private void waitForStreamData(InputStream is, int retryTime, int available) throws IOException {
        // The loop runs only while available is 0, so a caller passing a non-zero value skips the
        // wait entirely. Each pass waits about 10 ms, so the 1000-pass limit comes to roughly 10
        // seconds.
        while (available == 0) {
            int state = jobState.get();
            // State 4 ends the wait before available() is even read, so pending data is left
            // unread.
            if (state == 4) {
                break;
            }
            available = is.available();
            //已完成或已取消且没有数据时停止等待
            if (available == 0 && (state == 2 || state == 3)) {
                break;
            }
            retryTime++;
            try {
                if (retryTime > 1000) {
                    throw new JCPrinter.PrinterException(5644);//读取数据超时
                }
                // An interrupt is swallowed and polling continues. In state 1 the lock is
                // released while waiting, so cancelJob can take it.
                if (state == 1) {
                    synchronized (lock) {
                        lock.wait(10);
                    }
                } else {
                    Thread.sleep(10);
                }
            } catch (InterruptedException ignored) {
            }
        }
    }

    @Override
    public void setTotalQuantityOfPrints(int n) {
        //do nothing
    }

    @Override
    public int checkPrintQuantity(byte[] data) {
        PrintLog.debug("D11PrintTask", "checkPrintQuantity", "SDK-功能测试-解析页码数据-数据为:" + ByteUtil.toHexLog(data));
        int index = indexOf(data, PrinterConstants.PAGE_NUMBER_HEAD, 0, data.length);
        int result = -1; // -1 未解析到页码
        if (index != -1 && index + 5 < data.length) {
            // The page number is the big-endian 16-bit value four and five bytes after the head.
            // For example, bytes 0x01 0x2C give 1*256+44 = 300. The bound check requires index+5
            // to lie inside data.
            result = ByteUtil.byte2int(data[index + 4]) * 256 + ByteUtil.byte2int(data[index + 5]);
        }
        PrintLog.debug("D11PrintTask", "checkPrintQuantity", "SDK-功能测试-解析页码数据-解析完成页码为:" + result);
        return result;
    }

    @Override
    public int sendAllowPrintClear(String version, OutputStream outputStream, InputStream inputStream, PrintCallback callback) {
        // Double.parseDouble throws on a null or non-numeric version. For example, "2.9" returns 0
        // without sending, while "3.0" sends the allow-clear request.
        double versionNumber = Double.parseDouble(version);
        if (versionNumber >= 3.0) {
            return DataSend.allowPrintClearInstructionSend(outputStream, inputStream, callback);
        } else {
            return 0;
        }
    }


    @Override
    public int indexOf(byte[] source, byte[] target, int position, int max) {
        // 1.校验数据合法性
        if (source == null || target == null || source.length == 0 || target.length == 0) {
            // A null or empty source or target returns -1, which every caller here treats as no
            // head found.
            return -1;
        }
        // 2.查找范围不超过源数据的长度
        max = max > source.length ? source.length : max;
        // 3.遍历数据
        for (int i = position; i < max; i++) {
            // 4.如果找到了指定的数据
            if (source[i] == target[0] && i + target.length < max) {
                // A candidate is tried only when i + target.length < max, so a match must leave at
                // least one byte after it within max. For example, a 3-byte target at i = 3 in a
                // 6-byte source is not found. position must be non-negative.
                int index = 1;
                // 5.循环校验指定的数据是否准确
                while (index < target.length && source[i + index] == target[index]) {
                    index++;
                }
                // 6.如果找到了，就返回开始索引值
                if (index == target.length) {
                    return i;
                }
            }
        }
        return -1;
    }


    @Override
    public boolean endPrintWaitPage(OutputStream outputStream, InputStream inputStream) throws InterruptedException {

        PrintLog.info("D11PrintTask", "endPrintWaitPage", "begin");
        // 一、等待页码，并主动抛出页码。这一步不管有没有页码都会执行。
        // 1.发送等待页码请求到打印机
        boolean isEnComplete = false;
        // Sends the cancel request at most twice and stops early once a cancel confirmation with
        // flag byte 0x01 at offset 4 is seen.
        for (int i = 0; i < 2; i++) {
            byte[] result = DataSend.printCancelInstructionSendWaitPageNumber(outputStream, inputStream);
            //2.请求返回结果不为空的情况下
            if (result != null) {
                //3.解析请求返回结果
                int shortIndex = indexOf(result, PrinterConstants.PAGE_NUMBER_HEAD, 0, result.length);
                // Besides the head match, the first three bytes at the match are compared with
                // fixed values before a page is counted. Each such reply advances printTask once
                // and reports progress.
                if (shortIndex != -1 && result[shortIndex] == (byte) 0x55 && result[shortIndex + 1] == (byte) 0x55 && result[shortIndex + 2] == (byte) 0xe0) {
                    // 3.1 激活等待页码任务
                    printTask.advance();
                    // 3.2 更新等待页码进度
                    PrintLog.info("D11PrintTask", "endPrintWaitPage", "onProgress:" + printTask.getCompleted());
                    reportProgress(printTask.getTotal(), printTask.getCompleted());
                }
                //完成包头判断
                int longIndex = indexOf(result, PrinterConstants.CANCEL_RESULT_HEAD, 0, result.length);
                if (longIndex != -1) {
                    // The offset-4 read can run past a short reply; the catch only prints the
                    // trace, which leaves isEnComplete false for this round.
                    try {
                        if (result[longIndex] == (byte) 0x55 && result[longIndex + 1] == (byte) 0x55 && result[longIndex + 2] == (byte) 0xd0) {
                            //确认标志位
                            if (result[longIndex + 4] == (byte) 0x01) {
                                isEnComplete = true;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // 二、取消未确认时记录日志
        if (!isEnComplete) {
            PrintLog.info("D11PrintTask", "endPrintWaitPage", "取消失败:");
        }
        // 三、发起结束任务请求等待确认
        // 1.最多发起一百次结束任务请求
        for (int i = 0; i < 100; i++) {
            // Sleeps 100 ms before each of up to 100 end requests, so giving up takes at least 10
            // seconds. Page-number replies seen here still advance progress, even if the cancel
            // was never confirmed.
            Thread.sleep(100);
            byte[] result2 = DataSend.printEndInstructionSendWaitPageNumber(outputStream, inputStream);
            //2.请求结果不为空的情况下
            if (result2 != null) {
                //3.处理当前进度
                int currentIndex = indexOf(result2, PrinterConstants.PAGE_NUMBER_HEAD, 0, result2.length);
                if (currentIndex != -1 && result2[currentIndex] == (byte) 0x55 && result2[currentIndex + 1] == (byte) 0x55 && result2[currentIndex + 2] == (byte) 0xe0) {
                    // 3.2 激活等待页码任务
                    printTask.advance();
                    // 3.3 更新等待页码进度
                    PrintLog.info("D11PrintTask", "endPrintWaitPage", "onProgress:" + printTask.getCompleted());
                    reportProgress(printTask.getTotal(), printTask.getCompleted());
                }
                //4.结束确认 55 55 f4
                int endIndex = indexOf(result2, PrinterConstants.END_RESULT_HEAD, 0, result2.length);
                if (endIndex != -1 && result2[endIndex] == (byte) 0x55 && result2[endIndex + 1] == (byte) 0x55 && result2[endIndex + 2] == (byte) 0xf4) {
                    // Only flag byte 0x01 at offset 4 counts as confirmation, and any other value
                    // keeps polling.
                    if (result2[endIndex + 4] == (byte) 0x01) {
                        PrintLog.info("D11PrintTask", "endPrintWaitPage", "end");
                        return true;
                    }
                }
            }
        }
        PrintLog.info("D11PrintTask", "endPrintWaitPage", "end");
        // Once every attempt has failed, the error goes through the task's callback field, since
        // this method has no callback parameter. It is skipped when jobState is already 4.
        if (jobState.get() != 4) {
            callback.onError(5632, jobState.get());
        }
        return false;
    }
    @Override
    public int[] computeMarginOffsets(int cuttingPosition, int middlePos, double allowableMaximum, double allowableMinimum) {
        // Both allowed bounds are truncated to int, so 10.9 becomes 10. Trimming is always
        // computed for both sides against the 96-pixel width.
        int cutWidth = BitmapFileUtils.getTrimming(middlePos, (int) allowableMaximum, (int) allowableMinimum, BitmapFileUtils
                        .CUTTING_POSITION_BOTH_SIDES,
                getMaxPrintWidth());
        if (cutWidth > 0) {
            // A positive trim goes in the second and fourth slots with zeros elsewhere, and a zero
            // or negative trim gives all zeros.
            return new int[]{0, cutWidth, 0, cutWidth};
        } else {
            return new int[]{0, 0, 0, 0};
        }
    }
}

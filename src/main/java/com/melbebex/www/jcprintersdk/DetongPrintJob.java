/*
 * Adapts page printing to an LPAPI object. commitData hands a PageTask to printPage, which sizes
 * an LPAPI job in millimetres from the bitmap, draws the bitmap, commits the job, and then waits
 * on lock. onPrintSuccess, handleException and cancelPrint change state, progressState and
 * needCommitNewData and wake that wait, so these fields are shared between the waiting thread and
 * whichever thread calls them. Error names are mapped in two steps to the numeric codes passed to
 * callback.onError.
 */
package com.melbebex.www.jcprintersdk;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.dothantech.lpapi.LPAPI;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;
import com.melbebex.www.jcprintersdk.util.UnitConversionUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class DetongPrintJob extends BasePrintJob {


    public final LPAPI lpapi;//接口类
    public PageTask currentPage = null;

    /**
     * -100 means unset: buildBundle leaves out negative values, so no density is sent until
     * setPrintDensity runs.
     */
    public int printDensity = -100;
    /**
     * Set to 1 while printPage waits, 2 after a success and 0 after an error. If it is still 1
     * after the wait, the wait timed out.
     */
    public int progressState = 0;
    /**
     * Controls whether the next loop pass in printPage commits the job again. It is true at first
     * and after each success or error, and false after a timeout.
     */
    public boolean needCommitNewData = true;
    public int dotsPerMm = 8;
    /**
     * Set by onPrintSuccess and polled by cancelPrint to decide its return value.
     */
    public boolean printSucceeded;

    public DetongPrintJob(final LPAPI lpapi) {
        this.lpapi = lpapi;
    }

    /**
     * 构建打印结构体
     *
     * @param GapType      纸张记录模式，小于0时不设置
     * @param PrintDensity 文档的灰度等级，小于0时不设置
     * @return 打印机参数结构体
     */
    public final Bundle buildBundle(final int GapType, final int PrintDensity) {
        // A negative argument leaves its key out. For example, buildBundle(-1, 5) holds only
        // PRINT_DENSITY.
        Bundle bundle = new Bundle();
        if (GapType >= 0) {
            bundle.putInt("GAP_TYPE", GapType);
        }
        if (PrintDensity >= 0) {
            bundle.putInt("PRINT_DENSITY", PrintDensity);
        }
        return bundle;
    }


    /**
     * 开始打印
     */
    @Override
    public void startJob(PrintCallback callback, InputStream is, OutputStream os) {
        // This overload only stores the callback and resets the flags; it does not call super or
        // keep the streams.
        this.callback = callback;
        printSucceeded = false;
        state = 1;
        cancelled = false;
    }

    @Override
    public void startJob(PrintCallback callback) {
        super.startJob(callback);
        printSucceeded = false;
        state = 1;
        cancelled = false;
    }

    /**
     * 获取每毫米对应的像素点数
     */
    @Override
    public int getDotsPerMm() {
        return dotsPerMm;
    }

    @Override
    public int getMaxPrintWidth() {
        // For example, a deviceWidth of 48 at 8 dots per mm gives 384.
        return lpapi.getPrinterInfo().deviceWidth * dotsPerMm;
    }

    @Override
    public boolean cancelJob(OutputStream os, InputStream is, PrintCallback callback) {
        return cancelPrint();
    }

    @Override
    public boolean endJob(OutputStream os, InputStream is, PrintCallback callback) {
        lpapi.endJob();
        state = 0;
        return true;
    }

    @Override
    public int mm2Pix(double mm) {
        // Any fractional part rounds up. At 8 dots per mm, 2.5 mm gives exactly 20, while 2.51 mm
        // gives 20.08 and so 21. A fraction below 1e-10 counts as whole.
        double pixels = mm * getDotsPerMm();
        int pix = (int) pixels;
        if (pixels - Math.floor(pixels) < 1e-10) {
            return pix;
        }
        return pix + 1;
    }

    /**
     * 数据提交
     */
    @Override
    public void commitData(PageTask pagePrintTask, String imagePath, String label) {
        currentPage = pagePrintTask;
        printPage();
    }


    @Override
    public int[] computeMargins(int rotate, int totalWidth, int totalHeight, int paperType) {

        // Only the second entry is set, to the trimming measured from the right-side cut position.
        return new int[]{0, BitmapFileUtils.getTrimming(rotate, totalWidth, totalHeight, BitmapFileUtils.CUTTING_POSITION_RIGHT, getMaxPrintWidth()), 0, 0};
    }

    /**
     * 打印回调
     */
    public void onPrintSuccess() {
        PrintLog.debug("DetongPrintTask", "onPrintSuccess", "onPrintSuccess");
        // One copy is counted as done, progress is reported with an empty map, and the printPage
        // wait is woken, so its loop checks isFinished again and commits the next copy.
        printSucceeded = true;
        progressState = 2;
        needCommitNewData = true;
        if (currentPage != null) {
            currentPage.decrementRemain();
            if (callback != null) {
                PrintLog.debug("DetongPrintTask", "onPrintSuccess", "detong print task onProgress " + currentPage.toString());
                callback.onProgress(currentPage.getPageIndex(), currentPage.getDoneCount(), new HashMap<>());
            }
        }
        synchronized (lock) {
            PrintLog.debug("DetongPrintTask", "onPrintSuccess", "notify");
            lock.notify();
        }
    }

    public final void reportError(int errorCode) {
        PrintCallback callback = this.callback;
        if (callback != null) {
            callback.onError(errorCode);
        }
    }

    /**
     * 错误回调
     */
    public void handleException(Object errorInfo) {
        // State 4 ends the printPage loop. If there is no callback, the method returns before
        // cancelled is set.
        needCommitNewData = true;
        progressState = 0;
        state = 4;
        if (callback == null) {
            return;
        }
        String error = errorInfo.toString();
        PrintLog.debug("DetongPrintTask", "handleException", "on errorInfo " + error);
        int errorType;
        // The error name maps to a type, and the type maps to a reported code; for example,
        // "No_Paper" gives 9 and then 514. A non-string argument goes through toString:
        // handleException(1540) falls to the default and reports 65280. Both used-up ribbon names
        // report 3842.
        switch (error) {
            case "Usedup_Ribbon":
                errorType = 12;
                break;
            case "TphTooCold":
                errorType = 6;
                break;
            case "No_Paper":
                errorType = 9;
                break;
            case "VolTooLow":
                errorType = 2;
                break;
            case "CoverOpened":
                errorType = 8;
                break;
            case "IsRotating":
                errorType = 1;
                break;
            case "Timeout":
                errorType = 15;
                break;
            case "VolTooHigh":
                errorType = 3;
                break;
            case "IsPrinting":
                errorType = 0;
                break;
            case "Usedup_Ribbon2":
                errorType = 13;
                break;
            case "TphOpened":
                errorType = 7;
                break;
            case "Unmatched_Ribbon":
                errorType = 11;
                break;
            case "TphTooHot":
                errorType = 5;
                break;
            case "TphNotFound":
                errorType = 4;
                break;
            case "No_Ribbon":
                errorType = 10;
                break;
            case "Cancelled":
                errorType = 14;
                break;
            case "Other":
                errorType = 16;
                break;
            default:
                errorType = -1;
        }
        switch (errorType) {
            case 12:
                reportError(3842);
                break;
            case 6:
                reportError(2818);
                break;
            case 9:
                reportError(514);
                break;
            case 2:
                reportError(770);
                break;
            case 8:
                reportError(256);
                break;
            case 1:
                reportError(2305);
                break;
            case 15:
                reportError(5632);
                break;
            case 3:
                reportError(1026);
                break;
            case 0:
                reportError(2307);
                break;
            case 13:
                reportError(3842);
                break;
            case 7:
                reportError(3074);
                break;
            case 11:
                reportError(3584);
                break;
            case 5:
                reportError(1794);
                break;
            case 4:
                reportError(2562);
                break;
            case 10:
                reportError(3330);
                break;
            case 14:
                PrintLog.info("n3", "handleException", "user cancel");
                // Once cancelPrint or an earlier error has set cancelled, a Cancelled error is not
                // reported again.
                if (!cancelled) {
                    reportError(1280);
                }
                break;
            default:
                reportError(65280);
                break;
        }
        cancelled = true;
    }


    /**
     * 设置打印灰度
     *
     * @param density 范围 1 -- 15
     * @return 状态码，0 设置成功
     */
    public int setPrintDensity(int density) {
        // 德佟是 [0,14],而我们表示的是[1,15]
        printDensity = Math.max(Math.min(density - 1, 14), 0);
        // density - 1 is clamped to 0..14 rather than rejected, so 1 gives 0, while 15 and 20 both
        // give 14. The method therefore always returns 0.
        return 0;
    }


    @Override
    public boolean cancelPrint() {
        super.cancelPrint();
        lpapi.cancel();
        state = 0;
        // Clearing the page ends the printPage loop and makes onPrintSuccess skip the progress
        // report.
        currentPage = null;
        boolean ok = false;
        // Waits about one second at most, in 10 ms steps, for a success callback. The method
        // returns true only if one arrived.
        for (int i = 0; i < 100; i++) {
            if (printSucceeded) {
                ok = true;
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // ignore
            }
        }
        state = 0;
        synchronized (lock) {
            // Wakes printPage's wait so that its loop sees state 0 and exits.
            lock.notifyAll();
        }
        PrintLog.info("n3", "cancelPrint", "end");
        cancelled = true;
        return ok;
    }

    /**
     * 打印当前页，并等待打印回调
     */
    public final void printPage() {
        // The page content must be a Bitmap. Its size is converted from pixels to millimetres at
        // the current dotsPerMm and truncated to whole millimetres.
        final Bitmap bmp = (Bitmap) currentPage.content;
        int w = (int) UnitConversionUtil.pix2mm(bmp.getWidth(), getDotsPerMm());
        int h = (int) UnitConversionUtil.pix2mm(bmp.getHeight(), getDotsPerMm());
        if (w < 0 || h < 0) {
            handleException(1540);
            return;
        }
        lpapi.startJob((double) w, (double) h, 0);
        lpapi.drawBitmap(bmp, 0.0, 0.0, (double) w, (double) h);
        needCommitNewData = true;
        // The loop continues while the page still has copies left and the state stays 1.
        // cancelPrint, an error or the last decrementRemain ends it.
        while (currentPage != null && !currentPage.isFinished() && state == 1) {
            PrintLog.info("n3", "printPage", "begin");
            synchronized (lock) {
                // State 2 is checked under the lock. Another waiter is woken before this loop
                // leaves.
                if (state == 2) {
                    lock.notify();
                    break;
                }
                progressState = 1;
                if (needCommitNewData) {
                    lpapi.commitJobWithParam(buildBundle(gapType, printDensity));
                }
                PrintLog.info("n3", "printPage", "wait for progress " + " needCommitNewData:" + needCommitNewData);
                try {
                    // Waits for onPrintSuccess, handleException or cancelPrint to notify the lock,
                    // for at most 30 seconds.
                    lock.wait(30000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // 超时仍未收到回调时，不再重复提交数据
                if (progressState == 1) {
                    needCommitNewData = false;
                }
            }
            PrintLog.info("n3", "printPage", "end");
        }
        PrintLog.info("n3", "printPage", "exit print loop");
    }

    public void setDotsPerMm(int dotsPerMm) {
        this.dotsPerMm = dotsPerMm;
    }

    /**
     * 返回当前打印页码
     */
    @Override
    public int getPageIndex() {
        return 0;
    }

    /**
     * 返回当前的打印任务
     */
    @Override
    public PageTask getPagePrintTask() {
        return currentPage;
    }


    public int setGapType(int gapType) {
        // Maps 1 to 2, 2 to 3, and 3 to 0, and returns 0 in each case. Any other value returns -3
        // and leaves gapType unchanged. A mapped value of 0 is still sent by buildBundle, because
        // only negative values are left out.
        switch (gapType) {
            case 1:
                this.gapType = 2;
                return 0;
            case 2:
                this.gapType = 3;
                return 0;
            case 3:
                this.gapType = 0;
                return 0;
            default:
                return -3;
        }
    }
}

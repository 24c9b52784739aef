/*
 * Prints a bitmap page through a zpBluetoothPrinter. startJob sets printState to 1, and commitData
 * stores the PageTask and prints it on the calling thread until the task finishes, printState
 * changes, or cancelJob clears it. Caller label types are mapped to printer codes, and the mapped
 * code also decides the left margin. The geometry is fixed at 8 dots per mm and a 74 mm maximum
 * width.
 */
package com.melbebex.www.jcprintersdk;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class ZpBitmapPrintJob extends BasePrintJob {

    public final zpBluetoothPrinter printer;
    public PageTask pageTask;

    public ZpBitmapPrintJob(zpBluetoothPrinter printer) {
        this.printer = printer;
    }

    @Override
    public void startJob(PrintCallback callback, InputStream is, OutputStream os) {
        this.printCallback = callback;
        // printState 1 is what lets the printPages loop run.
        this.printState = 1;
    }

    public double getWidthForType(int type) {
        switch (type) {
            case 5:
                // Only the mapped label code 5 gets a 40-unit first margin; every other code gets
                // 0.
                return 40;
            default:
                return 0;
        }
    }

    /**
     * Maps caller values 1, 2, 3 and 4 to printer codes 1, 5, 0 and 4, and stores the mapped code
     * in the labelType field. For example, 2 stores 5, which later gives a 40 margin. Any other
     * value stores and returns -3.
     */
    public int setLabelType(int labelType) {
        switch (labelType) {
            case 1:
                labelType = 1;
                break;
            case 2:
                labelType = 5;
                break;
            case 3:
                labelType = 0;
                break;
            case 4:
                labelType = 4;
                break;
            default:
                this.labelType = -3;
                return -3;
        }
        this.labelType = labelType;
        return 0;
    }

    @Override
    public boolean endJob(OutputStream os, InputStream is, PrintCallback callback) {
        return true;
    }

    @Override
    public boolean cancelJob(OutputStream os, InputStream is, PrintCallback callback) {
        // Taken under lock so cancellation waits for any drawing pass to release it. The loop in
        // printPages then sees printState 0 and stops.
        synchronized (lock) {
            printState = 0;
            super.cancelPrinting();
        }
        pageTask = null;
        return true;
    }


    @Override
    public void commitData(PageTask task, String v, String jobId) {
        this.pageTask = task;
        printPages();
    }

    public final void printPages() {
        // The page content is cast to Bitmap once and drawn whole on every pass until the task
        // reports finished.
        final Bitmap bitmaps = (Bitmap) this.pageTask.content;

        while (pageTask != null && !pageTask.isFinished()
                && printState == 1) {
            // The page is captured so this pass and the posted callback use this page even if
            // cancelJob nulls pageTask.
            final PageTask page = pageTask;
            if (page == null) {
                break;
            }
            PrintLog.debug("f4", "printPage", "drawBitmap begin");
            synchronized (lock) {
                PrintLog.debug("f4", "printPage", "bitmap width:" + bitmaps.getWidth()
                        + " ,height: " + bitmaps.getHeight() + "labelType:" + labelType);

                printer.drawBitmap(bitmaps, 0, 0, bitmaps.getWidth(), bitmaps.getHeight(), 0, labelType);

                // The cast applies to pageLength before the multiply, so a pageLength of 50.7
                // becomes 50 × 32 = 1600 ms.
                SystemClock.sleep((int) page.pageLength * 32);

                try {
                    // wait releases lock for up to 10 ms, giving cancelJob a chance to acquire it
                    // between passes. An interrupt is re-asserted rather than dropped.
                    lock.wait(10);
                } catch (InterruptedException ix) {
                    Thread.currentThread().interrupt();
                }
            }
            PrintLog.debug("f4", "printPage", "drawBitmap end");
            page.markPrinted();
            final HashMap<String, Object> configDict = new HashMap<>();
            // Progress is posted to handler with the captured page and an empty config map.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    printCallback.onProgress(page.getPageIndex(), page.getQuantityIndex(), configDict);
                }
            });
        }
    }

    @Override
    public int[] computeMargins(int width, int height, int margin, int rotate) {
        int[] margins = new int[4];
        // The trimmed value is computed from the right side against 592 dots and goes into
        // margins[3], while margins[0] comes from the label type.
        margin = BitmapFileUtils.getTrimming(width, height, margin, BitmapFileUtils.CUTTING_POSITION_RIGHT, getMaxPrintWidth());
        margins[0] = (int) getWidthForType(labelType);
        margins[1] = 0;
        margins[2] = 0;
        margins[3] = margin;
        return margins;
    }

    @Override
    public int mm2Pix(double mm) {
        double px = mm * 8.0;
        // Rounds up unless the fractional dots fall below 1e-10. For example, 2.5 mm gives exactly
        // 20, while 2.55 mm gives 20.4 and becomes 21.
        if ((px - Math.floor(px)) >= 1.0E-10) {
            return (int) px + 1;
        }
        return (int) px;
    }

    @Override
    public int getDotsPerMm() {
        return 8;
    }

    @Override
    public int getMaxPrintWidth() {
        // 74 mm × 8 dots = 592 dots.
        return 74 * this.getDotsPerMm();
    }

    @Override
    public int getPageIndex() {
        return 0;
    }

    @Override
    public PageTask getPagePrintTask() {
        return pageTask;
    }

}

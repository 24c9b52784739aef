/*
 * Wraps one bitmap print job as a Runnable, so the work can run on another thread. The constructor
 * used fixes the printer path, and run() hands both stored values to that path.
 */
package com.garsavel.merchantassistant.module.function.print;

import android.graphics.Bitmap;

import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptPrinter;

public final class BitmapPrintTask implements Runnable {
    public final Bitmap bitmap;
    public final int mode;
    public final int width;

    @Override
    public final void run() {
        // Mode 0 comes only from the (Bitmap, int) constructor and goes to WifiPrinter. The (int,
        // Bitmap) constructor sets 1 and reaches the default branch.
        switch (mode) {
            case 0:
                WifiPrinter.printBitmap(width, bitmap);
                break;
            default:
                ReceiptPrinter.printBitmapOnDevice(width, bitmap);
                break;
        }
    }

    public BitmapPrintTask(int type, Bitmap bitmapParam) {
        this.mode = 1;
        this.width = type;
        this.bitmap = bitmapParam;
    }

    public BitmapPrintTask(Bitmap bitmapParam, int pageCount) {
        this.mode = 0;
        this.bitmap = bitmapParam;
        this.width = pageCount;
    }
}

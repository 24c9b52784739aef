// Stand-in for the Sunmi printer library (com.sunmi.peripheral.printer.SunmiPrinterService): the built-in
// printer. No printer is here: it accepts what is sent (kept in its output, in order) and reports success.
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SunmiPrinterService {
    private final List<Object> output = new ArrayList<>();

    /** What was sent so far. */
    public List<Object> getOutput() {
        return output;
    }

    private void accept(Object sent, InnerResultCallback callback) {
        output.add(sent);
        if (callback != null) {
            callback.onRunResult(true);
        }
    }

    /** 0: normal printing mode. */
    public int getPrinterMode() {
        // This stub always reports normal mode, whereas the real service reports the device's
        // actual mode, which can also be black-mark or label.
        return 0;
    }

    public void setAlignment(int alignment, InnerResultCallback callback) {
        accept("ALIGN:" + alignment, callback);
    }

    public void setFontSize(float fontSize, InnerResultCallback callback) {
        accept("SIZE:" + fontSize, callback);
    }

    public void printText(String text, InnerResultCallback callback) {
        accept(text, callback);
    }

    /**
     * The widths and aligns are ignored here, unlike the library, which lays the texts out in
     * columns by them.
     */
    public void printColumnsText(String[] texts, int[] widths, int[] aligns, InnerResultCallback callback) {
        accept(Arrays.asList(texts), callback);
    }

    public void printBarCode(String data, int symbology, int height, int width, int textPosition, InnerResultCallback callback) {
        accept("BARCODE:" + data, callback);
    }

    public void printQRCode(String data, int moduleSize, int errorLevel, InnerResultCallback callback) {
        accept("QRCODE:" + data, callback);
    }

    public void printBitmap(Bitmap bitmap, InnerResultCallback callback) {
        accept(bitmap, callback);
    }

    public void lineWrap(int lines, InnerResultCallback callback) {
        StringBuilder feed = new StringBuilder();
        for (int i = 0; i < lines; i++) {
            feed.append('\n');
        }
        accept(feed.toString(), callback);
    }

    public void sendRAWData(byte[] data, InnerResultCallback callback) {
        accept(data, callback);
    }

    public void labelLocate() {
        output.add("LABEL-LOCATE");
    }

    public void labelOutput() {
        output.add("LABEL-OUTPUT");
    }
}

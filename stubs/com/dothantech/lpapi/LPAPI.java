// Stand-in for the Dothan label-printer SDK (com.dothantech.lpapi.LPAPI): no printer is here. A job accepts
// the bitmap drawn into it and the commit; the committed pages are kept in order.
package com.dothantech.lpapi;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class LPAPI {
    private final List<Bitmap> committed = new ArrayList<>();
    private final PrinterInfo printerInfo = new PrinterInfo(48);
    private Bitmap page;

    public PrinterInfo getPrinterInfo() {
        return printerInfo;
    }

    public boolean startJob(double width, double height, int orientation) {
        page = null;
        return true;
    }

    /**
     * Only the last bitmap is kept, and its position and size are ignored, whereas the SDK draws
     * each bitmap into the job's page at the given place.
     */
    public boolean drawBitmap(Bitmap bitmap, double x, double y, double width, double height) {
        page = bitmap;
        return bitmap != null;
    }

    public boolean commitJobWithParam(Bundle param) {
        if (page == null) {
            return false;
        }
        committed.add(page);
        return true;
    }

    public void endJob() {
        page = null;
    }

    public void cancel() {
        page = null;
    }

    /** Pages committed so far. */
    public List<Bitmap> getCommitted() {
        return committed;
    }

    public static class PrinterInfo {
        /** Printable width in mm. */
        public final int deviceWidth;

        public PrinterInfo(int deviceWidth) {
            this.deviceWidth = deviceWidth;
        }
    }
}

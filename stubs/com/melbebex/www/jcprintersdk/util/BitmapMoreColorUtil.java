// Stand-in for the label-printer SDK's multi-colour row encoder (com.melbebex.www.jcprintersdk.util.BitmapMoreColorUtil):
// its colour-plane packet form is not at hand, so a row is sent in the single-colour form of BitmapDataEncoder.
package com.melbebex.www.jcprintersdk.util;

import com.melbebex.www.jcprintersdk.BitmapDataEncoder;
import com.melbebex.www.jcprintersdk.PageData;

public final class BitmapMoreColorUtil {
    private BitmapMoreColorUtil() {
    }

    /** The page bitmap as page data, in blocks of packetSize lines. */
    public static PageData generatePageData(byte[] bitmapData, int rowLength, int pageHeight, int packetSize, int pageWidth,
                                            boolean removeWhitespace) {
        return BitmapDataEncoder.encodeBitmap(bitmapData, rowLength, pageHeight, packetSize, pageWidth, removeWhitespace, false);
    }

    /** Row rowIndex of the page bitmap, repeated count times, as one line packet. */
    public static PageData.LineData getLineData(byte[] bitmapData, int rowLength, int rowIndex, int count, int pageWidth) {
        return BitmapDataEncoder.encodeRow(bitmapData, rowLength, rowIndex, count, pageWidth, false);
    }
}

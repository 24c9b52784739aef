/*
 * Carries paper measurements, with the gap, total, tail and width values each kept as a pixel int
 * and as a float, plus paper type and direction; state starts at -1 until a caller sets it.
 * toString labels paperType, paperWidthPixel and paperWidth with the spelling "pager".
 */
package com.melbebex.www.jcprintersdk.bean;

public class PaperInfo {
    public int state = -1;
    public int gapHeightPixel;
    public int totalHeightPixel;
    public int tailLengthPixel;
    public int paperType;
    public float gapHeight;
    public float totalHeight;
    public float tailLength;
    public int paperWidthPixel;
    public float paperWidth;
    public int direction;

    @Override
    public String toString() {
        return "PaperInfo{" +
                "state=" + state +
                ", gapHeightPixel=" + gapHeightPixel +
                ", totalHeightPixel=" + totalHeightPixel +
                ", pagerType=" + paperType +
                ", gapHeight=" + gapHeight +
                ", totalHeight=" + totalHeight +
                ", pagerWidthPixel=" + paperWidthPixel +
                ", pagerWidth=" + paperWidth +
                ", direction=" + direction +
                ", tailLengthPixel=" + tailLengthPixel +
                ", tailLength=" + tailLength +
                '}';
    }
}

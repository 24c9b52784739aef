// Stand-in for the label-printer SDK's encoded page (com.melbebex.www.jcprintersdk.PageData): a page's
// packed image lines, its sizes in dots and millimetres, and its lines grouped in blocks for sending.
package com.melbebex.www.jcprintersdk;

public class PageData {
    /** Packed image, rowBytes bytes per line. */
    public byte[] data;
    public int width;
    public int height;
    public int rowBytes;
    public int rowCount;
    public int rotation;
    public int pageWidth;
    public int pageHeight;
    /** Size of the image actually printed, in dots. */
    public int printWidth;
    public int printHeight;
    /** Lines that differ from the previous page (sent as a partial page); -1 when the whole page is sent. */
    public int pageOffset;
    public boolean slicerFlag;
    public double widthMm;
    public double heightMm;
    public float displayWidth;
    public float displayHeight;
    /** Ribbon used by this page, in mm: along the feed, and across it for turned pages. */
    public double carbonUsed;
    public double carbonUsedRotated;
    public double lengthMm;
    public PageBlock[] blocks;
    /** The blocks that differ from the previous page. */
    public PageBlock[] diffBlocks;

    /** One line of the page: its row number and packed dots. */
    public static class LineData {
        public int row;
        public byte[] data;
    }

    /** A run of lines sent in one go. */
    public static class PageBlock {
        public LineData[] lines;
        public int lineCount;
    }
}

package com.sunmi.camerascan;

/**
 * Stand-in for the Sunmi camera scan SDK (com.sunmi.camerascan): one camera frame to scan; "Y800" is the
 * 8-bit luminance format (the Y plane of a preview frame).
 */
public class Image {

    private final int width;
    private final int height;
    private final String format;
    private byte[] data;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getFormat() {
        return format;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}

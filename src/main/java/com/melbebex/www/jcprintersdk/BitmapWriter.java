package com.melbebex.www.jcprintersdk;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Writes page image rows. writeRows fills the rows from start to end with empty data.
 */
public interface BitmapWriter {

    /**
     * 写入位图数据
     * @throws IOException 发生IO错误
     */
    void writeBitmap(int direction, int offset, Bitmap bitmap) throws IOException, InterruptedException;

    /**
     * 写空数据
     * @throws IOException 发生IO错误
     */
    void writeRows(int start, int end) throws IOException;
}

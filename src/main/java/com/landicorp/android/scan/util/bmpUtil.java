/*
 * Converts between BMP byte streams and Android bitmaps. getBmpGreybytes checks a 1- or 8-bit BMP
 * held in memory and turns its pixel rows into one byte per source pixel or byte in an
 * imageRaw_8bitPerPix, reading header fields through the little-endian helpers. In the other
 * direction, bitmap2BmpBytes builds a complete 24-bit BMP file from a Bitmap using the private
 * write helpers, and saveBmpImage writes that result to external storage. getViewBitmap produces a
 * Bitmap from a View's drawing cache that can be passed to those two methods. All methods are
 * static and keep no state between calls.
 */
package com.landicorp.android.scan.util;

import app.text.ComposeUtils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/******************************************************************************
 * 说明：<br>
 *  imageRaw_8bitPerPix：bmp像素数据,4字节对齐;width：宽度，4的倍数;height：高度,小于0表示Y轴翻转
 *******************************************************************************/
public class bmpUtil {
    
    /**
     * 8-bpp bmp raw data without bmp file header, 4-bytes alignment
     */
    public static class imageRaw_8bitPerPix{
        /**
         * Null unless ret is 0; for 1-bit input each source bit becomes one byte, for 8-bit input
         * the source bytes are copied including row padding.
         */
        public byte[]  data;// BmpBytes
        /**
         * On success width holds the padded row length in output bytes (100 pixels gives 128 at 1
         * bit, 100 at 8 bits), so data.length equals width times the absolute height; height keeps
         * the header's sign.
         */
        public int width, height;//出参
        /**
         * 0 on success; 1 and 2 are set before any depth-specific check, 3 covers every 8-bit
         * failure and 4 every 1-bit failure.
         */
        public int ret;        //1　不是bmp；　2：位数不对；3、4：图像数据大小错误
    };
    /**
     * Reads the data offset at byte 10, width at 18, height at 22 and bit count at 28 of a whole
     * BMP file image, and reports the outcome in ret. A negative height means rows are taken in
     * stored order; otherwise rows are visited from the last row index back to the first. bmpData
     * must not be null.
     */
    public static imageRaw_8bitPerPix getBmpGreybytes(byte[] bmpData){
        imageRaw_8bitPerPix bmp = new imageRaw_8bitPerPix();
        bmp.data = null;
        bmp.width = 0;
        bmp.height = 0;
        bmp.ret = 0;
        // 54 is the 14-byte file header plus the 40-byte info header; shorter input cannot hold
        // the fields read below, so it is rejected before any read.
        if(bmpData.length < 14 + 40 || !(bmpData[0] == 'B' && bmpData[1] == 'M')) {//不是bmp
            bmp.ret = 1;
            return bmp;
        }
        int iDataOffset = toInt_littleEndian(bmpData, 10);
        bmp.width = toInt_littleEndian(bmpData, 18);
        bmp.height = toInt_littleEndian(bmpData, 22);
        short bitPerPix = toShort_littleEndian(bmpData, 28);
        int dwDataSizeImage = toInt_littleEndian(bmpData, 34);
        int iDataSize = 0;
        int iRawBytesPerLine = 0;
        int iDataLenWithoutPadding = 0;
        int iRawDataIndex = 0;
        int iGreyIndex = 0;
        byte ch;
        
        if(bitPerPix == 1 || bitPerPix == 8){
            // Integer.MIN_VALUE is excluded because Math.abs of it stays negative, which would
            // break the size arithmetic below.
            if(bmp.width < 0 || bmp.height == Integer.MIN_VALUE
                    || iDataOffset < 0 || iDataOffset > bmpData.length){//头部数据无效
                bmp.ret = (bitPerPix == 1) ? 4 : 3;
                return bmp;
            }
            if(bitPerPix == 1){
                // Row length in bits is rounded up to a multiple of 32 in long arithmetic so the
                // check can see overflow: width 100 gives 128 bits, that is 16 bytes per row.
                long lLineBits = (((long) bmp.width + 31) / 32) * 32;
                if(lLineBits > Integer.MAX_VALUE
                        || lLineBits * Math.abs(bmp.height) > Integer.MAX_VALUE){//图像数据大小错误
                    bmp.ret = 4;
                    return bmp;
                }
                // With the width now a multiple of 32, the division by 8 is exact and the next
                // step leaves the width unchanged: 128 gives 16 bytes and back to 128.
                bmp.width = ((bmp.width + 31) / 32) * 32;//4-bytes alignment
                iRawBytesPerLine = (bmp.width + 7) / 8;//不足一个字节，按一个字节计算
                bmp.width = iRawBytesPerLine * 8;
                // iDataSize counts output bytes, one per source bit, and iDataLenWithoutPadding
                // the source bytes: 128 by 10 rows gives 1280 and 160.
                iDataSize = bmp.width * Math.abs(bmp.height);
                iDataLenWithoutPadding = iDataSize / 8;
                // The pixel bytes must run exactly from the data offset to the end of the array,
                // so any trailing bytes make the file fail with ret 4.
                if((iDataLenWithoutPadding) != (bmpData.length - iDataOffset)){//校验数据长度
                    bmp.ret = 4;
                    return bmp;
                }
                bmp.data = new byte[iDataSize];
                if(bmp.height < 0){//零点在左上角
                    // Each source byte expands to eight output bytes, most significant bit first:
                    // bit 7 goes to index i*8 and bit 0 to i*8+7, a set bit giving 0xFF and a
                    // clear bit 0x00.
                    for (int i = 0; i < iDataLenWithoutPadding; i++) {
                        ch = bmpData[iDataOffset + i];
                        bmp.data[i * 8 + 7] = (byte)((ch & 0x01) == 0 ? 0 : 0xFF);//0:黑色，1:白色
                        bmp.data[i * 8 + 6] = (byte)(((ch >> 1) & 0x01) == 0 ? 0 : 0xFF);
                        bmp.data[i * 8 + 5] = (byte)(((ch >> 2) & 0x01) == 0 ? 0 : 0xFF);
                        bmp.data[i * 8 + 4] = (byte)(((ch >> 3) & 0x01) == 0 ? 0 : 0xFF);
                        bmp.data[i * 8 + 3] = (byte)(((ch >> 4) & 0x01) == 0 ? 0 : 0xFF);
                        bmp.data[i * 8 + 2] = (byte)(((ch >> 5) & 0x01) == 0 ? 0 : 0xFF);
                        bmp.data[i * 8 + 1] = (byte)(((ch >> 6) & 0x01) == 0 ? 0 : 0xFF);
                        bmp.data[i * 8 + 0] = (byte)(((ch >> 7) & 0x01) == 0 ? 0 : 0xFF);
                    }
                }else {//零点在左下角
                    // Output fills sequentially through iRawDataIndex while y runs from height-1
                    // down to 0; the source byte index comes from ComposeUtils.combineHash with
                    // the row, row length, data offset and column.
                    for (int y = bmp.height - 1; y >= 0 ; y--) {
                        for (int x = 0; x < iRawBytesPerLine; x++) {
                            ch = bmpData[ComposeUtils.combineHash(y, iRawBytesPerLine, iDataOffset, x)];
                            bmp.data[iRawDataIndex * 8 + 7] = (byte)((ch & 0x01) == 0 ? 0 : 0xFF);
                            bmp.data[iRawDataIndex * 8 + 6] = (byte)(((ch >> 1) & 0x01) == 0 ? 0 : 0xFF);
                            bmp.data[iRawDataIndex * 8 + 5] = (byte)(((ch >> 2) & 0x01) == 0 ? 0 : 0xFF);
                            bmp.data[iRawDataIndex * 8 + 4] = (byte)(((ch >> 3) & 0x01) == 0 ? 0 : 0xFF);
                            bmp.data[iRawDataIndex * 8 + 3] = (byte)(((ch >> 4) & 0x01) == 0 ? 0 : 0xFF);
                            bmp.data[iRawDataIndex * 8 + 2] = (byte)(((ch >> 5) & 0x01) == 0 ? 0 : 0xFF);
                            bmp.data[iRawDataIndex * 8 + 1] = (byte)(((ch >> 6) & 0x01) == 0 ? 0 : 0xFF);
                            bmp.data[iRawDataIndex * 8 + 0] = (byte)(((ch >> 7) & 0x01) == 0 ? 0 : 0xFF);
                            iRawDataIndex++;
                        }
                    }
                }
            }else if(bitPerPix == 8){
                // Row stride in bytes, padded to a multiple of 4: width 10 gives (80 + 31) / 32 =
                // 3 words, so 12 bytes, the last 2 being padding.
                long lLineBytes = (((long) bmp.width * 8 + 31) / 32) * 4;
                if(lLineBytes > Integer.MAX_VALUE
                        || lLineBytes * Math.abs(bmp.height) > Integer.MAX_VALUE){//图像数据大小错误
                    bmp.ret = 3;
                    return bmp;
                }
                // From here width holds the padded stride, so padding bytes are copied into data
                // along with the pixels.
                bmp.width = ((bmp.width * 8 + 31) / 32) * 4;//4-bytes alignment
                iDataSize = bmp.width * Math.abs(bmp.height);
                // As for 1-bit data, the stride times the row count must equal the bytes after the
                // data offset exactly, else ret is 3.
                if((iDataSize) != (bmpData.length - iDataOffset)){//校验数据长度
                    bmp.ret = 3;
                    return bmp;
                }
                bmp.data = new byte[iDataSize];
                if(bmp.height < 0){//零点在左上角
                    // Top-down rows already match the output order, so the bytes are copied one
                    // for one.
                    for (int i = 0; i < iDataSize; i++) {
                        bmp.data[i] = bmpData[iDataOffset + i];
                    }               
                }else {//零点在左下角
                    // Rows are read from index height-1 down to 0 and written sequentially through
                    // iGreyIndex, with the source index from ComposeUtils.combineHash.
                    for (int y = bmp.height - 1; y >= 0 ; y--) {
                        for (int x = 0; x < bmp.width; x++, iGreyIndex++) {
                            bmp.data[iGreyIndex] = bmpData[ComposeUtils.combineHash(y, bmp.width, iDataOffset, x)];
                        }
                    }
                }
                
            }
        }else {//不支持其它位数
            bmp.ret = 2;
            return bmp;
        }
        // Reached only after data has been filled for a 1- or 8-bit image.
        bmp.ret = 0;
        return bmp;
    }
    
    /**
     * @param           bytes:16-bit(W)deep
     * @return          short data
     */
    public static short toShort_littleEndian(byte[] bytes, int offset) {
        // The low byte is masked to 0..255, the sign-extended high byte is trimmed to 16 bits, and
        // the short cast makes results from 0x8000 up negative; bytes 0x18 0x00 give 24.
        int value_0 = bytes[offset + 0] & 0xFF;//LSB
        int value_1 = bytes[offset + 1] << 8;
        return (short)((value_0 | (value_1) & 0xFFFF) & 0xFFFF);
    }

    /**
     * @param           bytes:32-bit(DW)deep
     * @return          int data
     */
    public static int toInt_littleEndian(byte[] bytes, int offset) {
        // Shifting sign-extends each byte, so each is masked to its own 8-bit lane before
        // combining: bytes 0xF6 0xFF 0xFF 0xFF give -10, which is how a negative height is read.
        // offset + 3 must lie inside the array.
        int value_0 = bytes[offset] & 0xFF; //LSB
        int value_1 = bytes[offset + 1] << 8;
        int value_2 = bytes[offset + 2] << 16;
        int value_3 = bytes[offset + 3] << 24;
        return value_0 | (value_1 & 0xFF00) | (value_2 & 0xFF0000) | (value_3 & 0xFF000000);
    }
    /**
     * 保存到 Environment.getExternalStorageDirectory().getPath()+"/hello.bmp"
     * @param bmp 源位图
     */
    public static void saveBmpImage(Bitmap bmp){
        // A null bitmap is ignored; otherwise the whole file is built in memory before anything is
        // written.
        if(bmp != null){
            byte[] bmpBuffer = bitmap2BmpBytes(bmp);
            // The file name is fixed, so each call overwrites the file from the previous call.
            String path = Environment.getExternalStorageDirectory().getPath()+"/hello.bmp";
            FileOutputStream bmpFileWriter = null;
            try {
                bmpFileWriter = new FileOutputStream(path);
                bmpFileWriter.write(bmpBuffer);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases the file even after a failed write; the stream stays
                // null when opening failed.
                if (bmpFileWriter != null) {
                    try {
                        bmpFileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * @param bmp 源位图
     * @return 24位BMP文件数据，bmp为null时返回null
     */
	public static byte[] bitmap2BmpBytes(Bitmap bmp) {
        // Builds an uncompressed, bottom-up 24-bit BMP: 54 header bytes followed by one row of
        // bytes_per_line bytes per bitmap row, with alpha dropped.
        if(bmp == null)
            return null;
        int bytes_per_line,bihSize,biSizeImage;
        int iWidth = bmp.getWidth();
        int iHeigth = bmp.getHeight();

        // Adding width % 4 pads 3 * width to a multiple of 4, since 3w + w is divisible by 4:
        // width 5 gives 15 + 1 = 16, width 4 gives 12.
        bytes_per_line = 3 * iWidth + (iWidth % 4);
        bihSize = 14 + 40;
        biSizeImage = bytes_per_line * iHeigth;
        // A new byte array starts zeroed, so the row padding stays 0 without explicit writes.
        byte[] bmpData = new byte[14 + 40 + biSizeImage];

        //bmp file header 14byte
        bmpData[0] = (byte) 'B';
        bmpData[1] = (byte) 'M';
        int offset = 2;
        // The size field at offset 2 is the total file length; two zero reserved words follow,
        // then a pixel offset of 54 because no colour table is written.
        writeDword2ByteArray(bmpData, offset, bihSize + biSizeImage);
        offset += 4;
        writeWord2ByteArray(bmpData, offset, 0);
        offset += 2;
        writeWord2ByteArray(bmpData, offset, 0);
        offset += 2;
        writeDword2ByteArray(bmpData, offset, 14 + 40);
        offset += 4;
        //BITMAPINFOHEADER 40byte
        writeDword2ByteArray(bmpData, offset, 40);
        offset += 4;
        writeLong2ByteArray(bmpData, offset, iWidth);
        offset += 4;
        writeLong2ByteArray(bmpData, offset, iHeigth);
        offset += 4;
        // The plane count must be 1.
        writeWord2ByteArray(bmpData, offset, 1);
        offset += 2;
        //biBitCount(WORD类型)写入0x0018（标记是24位BMP文件，每像素24bit）
        writeWord2ByteArray(bmpData, offset, 24);
        offset += 2;
        // Compression 0 means uncompressed RGB.
        writeDword2ByteArray(bmpData, offset, 0);
        offset += 4;
        // The image size may be 0 for uncompressed data; the file size field above already carries
        // the length.
        writeDword2ByteArray(bmpData, offset, 0);
        offset += 4;
        //biXPelsPerMeter(LONG类型)
        writeLong2ByteArray(bmpData, offset, 0);
        offset += 4;
        //biYPelsPerMeter(LONG类型)
        writeLong2ByteArray(bmpData, offset, 0);
        offset += 4;
        // Colours used and important are 0, as a 24-bit image has no palette; offset now equals
        // 54.
        writeDword2ByteArray(bmpData, offset, 0);
        offset += 4;
        writeDword2ByteArray(bmpData, offset, 0);
        offset += 4;

        int red=0,green=0,blue=0;
        // 位图第一行写入文件最后一行（BMP 自下而上存储）
        for (int h = iHeigth - 1, y = 0; y < iHeigth; --h, y++) {
            for (int w = 0, x = 0; w < iWidth; w ++, x += 3) {
                int pixel = bmp.getPixel(w, y); // get color
                // The destination comes from ComposeUtils.combineHash with the stored row, row
                // length, header size and byte column x, which advances 3 per pixel.
                offset = ComposeUtils.combineHash(h, bytes_per_line, 14 + 40, x);
                blue  = Color.blue(pixel);
                green = Color.green(pixel);
                red   = Color.red(pixel);
                // BMP stores each 24-bit pixel as blue, green, red; each channel is 0..255, so the
                // byte cast keeps its bits.
                bmpData[offset] = (byte) blue;       //b
                bmpData[offset + 1] = (byte) green;  //g
                bmpData[offset + 2] = (byte) red;    //r
            }
        }
    return bmpData;
	}
    /***********************************************************************************************************************
     * 按小端字节序写入
     */
    private static void writeDword2ByteArray(byte[] buffer, int offset, long value) {
        //考虑字节序和数据类型的长度，转换
        buffer[offset + 0] = (byte) ((value >> 0) & 0xFF);
        // Only the low 32 bits of value are written, least significant byte first: 54 becomes 36
        // 00 00 00.
        buffer[offset + 1] = (byte) ((value >> 8) & 0xFF);
        buffer[offset + 2] = (byte) ((value >> 16) & 0xFF);
        buffer[offset + 3] = (byte) ((value >> 24) & 0xFF);
    }

    /**
     * Writes the same four little-endian bytes as writeDword2ByteArray; negative values come out
     * in two's complement, so -1 becomes FF FF FF FF.
     */
    private static void writeLong2ByteArray(byte[] buffer, int offset, long value) {
        //考虑字节序和数据类型的长度
        buffer[offset + 0] = (byte) ((value >> 0) & 0xFF);
        buffer[offset + 1] = (byte) ((value >> 8) & 0xFF);
        buffer[offset + 2] = (byte) ((value >> 16) & 0xFF);
        buffer[offset + 3] = (byte) ((value >> 24) & 0xFF);
    }

    /**
     * Writes the low 16 bits, low byte first: 24 becomes 18 00.
     */
    private static void writeWord2ByteArray(byte[] buffer, int offset, int value) {
        //考虑字节序和数据类型的长度，转换int为低字节在前，高字节在后
        buffer[offset + 0] = (byte) ((value >> 0) & 0xFF);
        buffer[offset + 1] = (byte) ((value >> 8) & 0xFF);
    }
    
    
    
    /**
     * 先释放缓存后再获取缓存的位图
     * 
     * @param v
     * @return View.Bitmap
     */
    public static Bitmap getViewBitmap(View v) {
        // The view is drawn unfocused and unpressed so those states do not show in the capture.
        v.clearFocus();// 清除焦点
        v.setPressed(false);// 视图不会被按下

        // The caching flag is saved and caching turned on so buildDrawingCache can run; the flag
        // is restored after the copy is made.
        boolean willNotCache = v.willNotCacheDrawing();// 停止绘制将缓存
        v.setWillNotCacheDrawing(false);

        // 复制背景颜色的缓存，和在绘图恢复
        int color = v.getDrawingCacheBackgroundColor();
        // The cache background colour is saved and set to 0 for the capture; a cache built earlier
        // with a non-zero colour is discarded so it is rebuilt with 0.
        v.setDrawingCacheBackgroundColor(0);
        if (color != 0) {
            v.destroyDrawingCache();// 缓存不一致
        }
        v.buildDrawingCache();
        Bitmap cacheBitmap = v.getDrawingCache();
        if (cacheBitmap == null) {
            // The error is logged with a new exception so the log carries a stack trace, and null
            // is returned.
            Log.e("BtPrinter", "failed getViewBitmap(" + v + ")",
                    new RuntimeException());
            return null;
        }

        // The result is created from the cache before the cache is destroyed and the saved flag
        // and colour are put back.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);// 位图颜色和View背景一致

        // 去掉在绘图缓存。
        v.destroyDrawingCache();
        v.setWillNotCacheDrawing(willNotCache);
        v.setDrawingCacheBackgroundColor(color);

        return bitmap;
    }
}

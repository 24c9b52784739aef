/*
 * Renders text as a square QR code bitmap of the requested pixel size, using ZXing with UTF-8 and
 * error correction level H. Each module is painted pure black or white, and the bitmap is then
 * re-encoded as JPEG at quality 50 and decoded again. That decoded copy is what gets returned.
 * Null or empty text, or any failure along the way, returns null.
 */
package com.garsavel.merchantassistant.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;


import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class QRCodeUtils {

    /**
     * 生成二维码
     */
    public static Bitmap createQRCode(String text, int width, int height) {
        try {
            Bitmap bitmap = null;
            if (text != null && !"".equals(text)) {
                HashMap<EncodeHintType, Object> hints = new HashMap<>();
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                // Level H lets a scanner recover the content with roughly 30% of the code damaged,
                // at the cost of a denser symbol.
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                // 按二维码格式编码为点阵
                BitMatrix matrix = new QRCodeWriter()
                        .encode(text, BarcodeFormat.QR_CODE, width, height,
                                hints);

                // The pixels are stored row by row at index y * width + x, so with width 200 the
                // pixel at (3, 1) sits at index 203.
                int[] pixels = new int[width * height];
                // 下面这里按照二维码的算法，逐个生成二维码的图片，
                // 两个for循环是图片横列扫描的结果
                int y;
                for (y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (matrix.get(x, y)) {
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }

                    }
                }

                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                // Quality 50 JPEG is lossy, so the returned bitmap is the decoded copy rather than
                // the ARGB bitmap just filled.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, output);
                byte[] bytes = output.toByteArray();
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                return bitmap;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

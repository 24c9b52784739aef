// Part of the Gprinter SDK stand-in (com.gprinter.command): shared helpers of the command builders
// (text encoding, appending bytes, turning a bitmap into 1-bit rows).
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

final class GpUtils {
    private GpUtils() {
    }

    static void add(Vector<Byte> command, byte[] bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    static void add(Vector<Byte> command, String text) {
        add(command, text.getBytes(Charset.forName("GB18030")));
    }

    /** The bitmap scaled to width dots (width a multiple of 8 at most), as rows of bits; a set bit is a dark dot. */
    static byte[] toRows(Bitmap bitmap, int width, int[] heightOut) {
        width = Math.max(8, width / 8 * 8);
        int height = Math.max(1, bitmap.getHeight() * width / Math.max(1, bitmap.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int bytesPerRow = width / 8;
        byte[] data = new byte[bytesPerRow * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = scaled.getPixel(x, y);
                int gray = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                if (Color.alpha(pixel) > 127 && gray < 128) {
                    data[y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        heightOut[0] = height;
        return data;
    }
}

/*
 * The printing path runs toPixels for grey levels, then scaleBitmap to the print width, then
 * dither for one byte per dot. A writer then builds each byte by adding lutN[dot] for the first
 * seven dots. toGrayscale, resizeImage, toMonochromePixels and toBytes only forward to the method
 * under the other name. No method keeps state: each works on its own pixel arrays or returns a new
 * bitmap.
 */
package imaging;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Vector;

/**
 * Turns a picture into the one-bit dots that receipt and label printers take: grey levels, a
 * resize to the print width, Floyd-Steinberg dithering to 0 (blank) and 1 (dot), and the lookup
 * tables that fold eight dots into one byte (the eighth dot is added as it is). Also turns a
 * command buffer into a plain byte array.
 */
public final class ImageDithering {

    /** Weight of the first to seventh dot of a byte: 1 becomes 128, 64, ... 2; 0 stays 0. */
    public static final int[] lut0 = {0, 128};
    public static final int[] lut1 = {0, 64};
    public static final int[] lut2 = {0, 32};
    public static final int[] lut3 = {0, 16};
    public static final int[] lut4 = {0, 8};
    public static final int[] lut5 = {0, 4};
    public static final int[] lut6 = {0, 2};

    /** The same tables under the names that the raster writer of app.wrapper.Handle uses. */
    public static final int[] WEIGHT_0 = lut0;
    public static final int[] WEIGHT_1 = lut1;
    public static final int[] WEIGHT_2 = lut2;
    public static final int[] WEIGHT_3 = lut3;
    public static final int[] WEIGHT_4 = lut4;
    public static final int[] WEIGHT_5 = lut5;
    public static final int[] WEIGHT_6 = lut6;

    private ImageDithering() {
    }

    /** A grey copy of the bitmap (luminance in each channel). */
    public static Bitmap toPixels(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            // A transparent pixel prints as paper (white).
            int grey = Color.alpha(c) == 0 ? 255
                    : (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
            // Integer weights out of 1000 give the luminance, so opaque pure red gives 255 × 299 /
            // 1000 = 76. The grey level goes into all three channels at full alpha, so dither can
            // read red alone.
            pixels[i] = Color.rgb(grey, grey, grey);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    public static Bitmap toGrayscale(Bitmap src) {
        return toPixels(src);
    }

    public static Bitmap scaleBitmap(int width, int height, Bitmap src) {
        // Width and height are applied as given, so the aspect ratio changes unless the caller
        // keeps it. The filter flag smooths the scaled pixels.
        return Bitmap.createScaledBitmap(src, width, height, true);
    }

    public static Bitmap resizeImage(int width, int height, Bitmap src) {
        return scaleBitmap(width, height, src);
    }

    /** One byte per pixel, row by row: 1 for a printed dot, 0 for blank paper. */
    public static byte[] dither(Bitmap grey) {
        int w = grey.getWidth();
        int h = grey.getHeight();
        int[] pixels = new int[w * h];
        grey.getPixels(pixels, 0, w, 0, 0, w, h);
        // Levels are kept in ints, so diffused error can push a pixel below 0 or above 255 before
        // its own threshold test.
        int[] level = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            level[i] = Color.red(pixels[i]);
        }
        byte[] dots = new byte[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                int old = level[i];
                // The threshold is 128: a level of 127 or less prints a dot, and 128 or more stays
                // blank. err is what that rounding lost, so level 100 becomes 0 with err 100, and
                // level 200 becomes 255 with err -55.
                int now = old < 128 ? 0 : 255;
                dots[i] = (byte) (now == 0 ? 1 : 0);
                int err = old - now;
                // Error moves 7/16 right, 3/16 down-left, 5/16 down and 1/16 down-right, only to
                // pixels not yet visited, and the bounds checks keep it inside the image. With err
                // 100, integer division adds 43, 18, 31 and 6, and the remainder of 2 is dropped.
                if (x + 1 < w) {
                    level[i + 1] += err * 7 / 16;
                }
                if (y + 1 < h) {
                    if (x > 0) {
                        level[i + w - 1] += err * 3 / 16;
                    }
                    level[i + w] += err * 5 / 16;
                    if (x + 1 < w) {
                        level[i + w + 1] += err / 16;
                    }
                }
            }
        }
        return dots;
    }

    public static byte[] toMonochromePixels(Bitmap grey) {
        return dither(grey);
    }

    public static byte[] toByteArray(Vector<Byte> data) {
        // Each Byte is unboxed in order, so a null element throws NullPointerException.
        byte[] out = new byte[data.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = data.get(i);
        }
        return out;
    }

    public static byte[] toBytes(Vector<Byte> data) {
        return toByteArray(data);
    }
}

/*
 * Pairs a payload object with an int kind. The int-only constructor makes the payload an empty
 * byte Vector, and the CPCL methods append encoded text to it in call order. beginPage writes the
 * page header, and printBitmap writes one EG graphic block. writeString casts data to a Vector, so
 * these methods need an instance made by that constructor. getSystemProperty reads a system
 * property by reflection and keeps no state.
 */
package app.printer;

/**
 * A payload handed to the BPaaS service together with the kind of call it belongs to; kind 11
 * carries the request bundle of one service call.
 */
public final class PrinterCommands {
    public final Object data;

    public final int kind;

    /** The iMin device reads its serial through this shared instance (IMinDevice). */
    public static PrinterCommands sInstance;

    public PrinterCommands(Object data, int kind) {
        this.data = data;
        this.kind = kind;
    }

    /** Kind 9: a CPCL label page; data is the Vector of bytes sent to the printer. */
    public PrinterCommands(int kind) {
        this(new java.util.Vector<Byte>(), kind);
    }

    @SuppressWarnings("unchecked")
    public void writeString(String text) {
        // getBytes without a charset uses the platform default, so a character outside ASCII may
        // add more than one byte.
        for (byte b : text.getBytes()) {
            ((java.util.Vector<Byte>) data).add(b);
        }
    }

    public void beginPage(int height) {
        // Example: height 400 writes "! 0 200 200 400 1" followed by CR LF.
        writeString("! 0 200 200 " + height + " 1\r\n");
    }

    /** The bitmap scaled to width dots, dithered, as a CPCL EG block at (x, y). */
    public void printBitmap(int x, int y, int width, android.graphics.Bitmap bitmap) {
        // Integer division keeps the aspect ratio. Example: a 300 by 150 bitmap at width 200 gives
        // height 100.
        int height = bitmap.getHeight() * width / bitmap.getWidth();
        byte[] dots = imaging.ImageDithering.dither(imaging.ImageDithering.toGrayscale(imaging.ImageDithering.scaleBitmap(width, height, bitmap)));
        // Each row is padded to whole bytes. Example: width 200 gives 25 bytes, and width 201
        // gives 26 with the last 7 bits left zero.
        int rowBytes = (width + 7) / 8;
        StringBuilder hex = new StringBuilder();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < rowBytes; col++) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int px = col * 8 + bit;
                    if (px < width && dots[row * width + px] == 1) {
                        // Bits fill from the most significant end, so the leftmost pixel of each
                        // byte is 0x80. Only a dot value of 1 sets a bit.
                        b |= 0x80 >> bit;
                    }
                }
                hex.append(String.format("%02X", b));
            }
        }
        // The whole image goes on one line of two uppercase hex digits per byte, so the hex part
        // is 2 * rowBytes * height characters long.
        writeString("EG " + rowBytes + " " + height + " " + x + " " + y + " " + hex + "\r\n");
    }

    /** A system property read through android.os.SystemProperties; "" when it cannot be read. */
    public static String getSystemProperty(String key) {
        try {
            // invoke with a null receiver calls the static get(String).
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : (String) value;
        } catch (Exception e) {
            return "";
        }
    }
}

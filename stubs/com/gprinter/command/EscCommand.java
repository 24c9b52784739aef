// Stand-in for the Gprinter SDK (com.gprinter.command.EscCommand): builds ESC/POS receipt command bytes
// in `command`, for the code to send to a printer.
package com.gprinter.command;

import android.graphics.Bitmap;

import java.util.Vector;

public class EscCommand {
    public Vector<Byte> command = new Vector<>(4096, 1024);

    public EscCommand() {
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    /** ESC @: initialises the printer. */
    public void addInitializePrinter() {
        addUserCommand(new byte[]{0x1B, 0x40});
    }

    /** Appends the text, encoded GB18030. */
    public void addText(String text) {
        if (text != null && !text.isEmpty()) {
            GpUtils.add(command, text);
        }
    }

    /** Appends raw command bytes. */
    public void addUserCommand(byte[] bytes) {
        GpUtils.add(command, bytes);
    }

    /** ESC a n: left, centre or right. */
    public void addSelectJustification(JUSTIFICATION justification) {
        addUserCommand(new byte[]{0x1B, 0x61, justification.getValue()});
    }

    /** ESC ! n: font B (0x01) and the four switches (0x08, 0x10, 0x20, 0x80), in the order the callers pass them. */
    public void addSelectPrintModes(FONT font, ENABLE first, ENABLE second, ENABLE third, ENABLE fourth) {
        int value = 0;
        if (font == FONT.FONTB) {
            value |= 0x01;
        }
        if (first == ENABLE.ON) {
            value |= 0x08;
        }
        if (second == ENABLE.ON) {
            value |= 0x10;
        }
        if (third == ENABLE.ON) {
            value |= 0x20;
        }
        if (fourth == ENABLE.ON) {
            value |= 0x80;
        }
        addUserCommand(new byte[]{0x1B, 0x21, (byte) value});
    }

    /** FS ! n: Chinese character mode (0x04, 0x08, 0x80). */
    public void addSetKanjiFontMode(ENABLE first, ENABLE second, ENABLE third) {
        int value = 0;
        if (first == ENABLE.ON) {
            value |= 0x04;
        }
        if (second == ENABLE.ON) {
            value |= 0x08;
        }
        if (third == ENABLE.ON) {
            value |= 0x80;
        }
        addUserCommand(new byte[]{0x1C, 0x21, (byte) value});
    }

    /** FS W n: Chinese characters at four times their size, on or off. */
    public void addSetQuadrupleModeForKanji(ENABLE enable) {
        addUserCommand(new byte[]{0x1C, 0x57, enable.getValue()});
    }

    /** GS v 0: the bitmap as a raster image, width dots wide. */
    public void addRastBitImage(int width, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        int[] height = new int[1];
        byte[] rows = GpUtils.toRows(bitmap, width, height);
        int bytesPerRow = Math.max(8, width / 8 * 8) / 8;
        addUserCommand(new byte[]{0x1D, 0x76, 0x30, 0x00, (byte) (bytesPerRow & 0xFF), (byte) (bytesPerRow >> 8),
                (byte) (height[0] & 0xFF), (byte) (height[0] >> 8)});
        addUserCommand(rows);
    }

    /** GS V 1: partial cut. */
    public void addCutPaper() {
        addUserCommand(new byte[]{0x1D, 0x56, 0x01});
    }

    /** LF: prints the buffer and feeds one line. */
    public void addPrintAndLineFeed() {
        addUserCommand(new byte[]{0x0A});
    }

    public enum ENABLE {
        OFF(0),
        ON(1);

        private final byte value;

        ENABLE(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }

    public enum JUSTIFICATION {
        LEFT(0),
        CENTER(1),
        RIGHT(2);

        private final byte value;

        JUSTIFICATION(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }

    public enum FONT {
        FONTA(0),
        FONTB(1);

        private final byte value;

        FONT(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }

    /** Where a barcode's human-readable text goes (GS H n). */
    public enum HRI_POSITION {
        NO_PRINT(0),
        ABOVE(1),
        BELOW(2),
        ABOVE_AND_BELOW(3);

        private final byte value;

        HRI_POSITION(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }
}

// Stand-in for the Gprinter SDK (com.gprinter.command.LabelCommand): builds TSPL label commands in `command`,
// for the code to send to a printer.
package com.gprinter.command;

import android.graphics.Bitmap;

import java.util.Vector;

public class LabelCommand {
    public Vector<Byte> command = new Vector<>(4096, 1024);

    public LabelCommand() {
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    /** Appends a raw command string. */
    public void addUserCommand(String text) {
        GpUtils.add(command, text);
    }

    /** SIZE: label width and height in mm. */
    public void addSize(int width, int height) {
        addUserCommand("SIZE " + width + " mm," + height + " mm\r\n");
    }

    /** GAP: the gap between labels in mm. */
    public void addGap(int gap) {
        addUserCommand("GAP " + gap + " mm,0 mm\r\n");
    }

    /** DIRECTION: print direction and mirror. */
    public void addDirection(DIRECTION direction, MIRROR mirror) {
        addUserCommand("DIRECTION " + direction.getValue() + "," + mirror.getValue() + "\r\n");
    }

    /** REFERENCE: the origin in dots. */
    public void addReference(int x, int y) {
        addUserCommand("REFERENCE " + x + "," + y + "\r\n");
    }

    /** SET RESPONSE: whether the printer answers after printing. */
    public void addQueryPrinterStatus(RESPONSE_MODE mode) {
        addUserCommand("SET RESPONSE " + mode.getValue() + "\r\n");
    }

    /** CLS: clears the image buffer. */
    public void addCls() {
        addUserCommand("CLS\r\n");
    }

    /** TEXT: a line of text. */
    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xScale, FONTMUL yScale, String text) {
        addUserCommand("TEXT " + x + "," + y + ",\"" + font.getValue() + "\"," + rotation.getValue() + "," + xScale.getValue() + ","
                + yScale.getValue() + ",\"" + text + "\"\r\n");
    }

    /** QRCODE: a QR code with error correction level and cell width. */
    public void addQRCode(int x, int y, EEC level, int cellWidth, ROTATION rotation, String data) {
        addUserCommand("QRCODE " + x + "," + y + "," + level.getValue() + "," + cellWidth + ",A," + rotation.getValue() + ",\"" + data + "\"\r\n");
    }

    /** BITMAP: the bitmap at (0, y), width dots wide. */
    public void addBitmap(int y, int width, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        int[] height = new int[1];
        byte[] rows = GpUtils.toRows(bitmap, width, height);
        int bytesPerRow = Math.max(8, width / 8 * 8) / 8;
        // Here x is always 0 and the bitmap mode always 0 (overwrite), where the library's
        // addBitmap takes x and a mode as arguments.
        addUserCommand("BITMAP 0," + y + "," + bytesPerRow + "," + height[0] + ",0,");
        // In a TSPL bitmap a cleared bit prints a dot.
        byte[] inverted = new byte[rows.length];
        for (int k = 0; k < rows.length; k++) {
            inverted[k] = (byte) ~rows[k];
        }
        GpUtils.add(command, inverted);
        addUserCommand("\r\n");
    }

    /** PRINT: prints one copy of the label. */
    public void addPrint() {
        // This always prints one set of one copy, where the library's addPrint takes both counts
        // as arguments.
        addUserCommand("PRINT 1,1\r\n");
    }

    /** SOUND: a beep. */
    public void addSound() {
        // Level 2 and interval 100 are fixed here, where the library's addSound takes both as
        // arguments.
        addUserCommand("SOUND 2,100\r\n");
    }

    public enum FOOT {
        F2("0"), F5("1");
        private final String value;
        FOOT(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    public enum DENSITY {
        DNESITY0("0"), DNESITY1("1"), DNESITY2("2"), DNESITY3("3"), DNESITY4("4"), DNESITY5("5"), DNESITY6("6"),
        DNESITY7("7"), DNESITY8("8"), DNESITY9("9"), DNESITY10("10"), DNESITY11("11"), DNESITY12("12"),
        DNESITY13("13"), DNESITY14("14"), DNESITY15("15");
        private final String value;
        DENSITY(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    public enum DIRECTION {
        FORWARD("0"), BACKWARD("1");
        private final String value;
        DIRECTION(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    public enum MIRROR {
        NORMAL("0"), MIRROR("1");
        private final String value;
        MIRROR(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    public enum RESPONSE_MODE {
        ON("ON"), OFF("OFF");
        private final String value;
        RESPONSE_MODE(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    public enum ROTATION {
        ROTATION_0("0"), ROTATION_90("90"), ROTATION_180("180"), ROTATION_270("270");
        private final String value;
        ROTATION(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    public enum FONTMUL {
        MUL_1(1), MUL_2(2), MUL_3(3), MUL_4(4), MUL_5(5), MUL_6(6), MUL_7(7), MUL_8(8), MUL_9(9), MUL_10(10);
        private final int value;
        FONTMUL(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    public enum FONTTYPE {
        SIMPLIFIED_16_CHINESE("TSS16.BF2"), SIMPLIFIED_24_CHINESE("TSS24.BF2");
        private final String value;
        FONTTYPE(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    public enum EEC {
        LEVEL_L("L"), LEVEL_M("M"), LEVEL_Q("Q"), LEVEL_H("H");
        private final String value;
        EEC(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    /**
     * This has only CODE128 and no barcode command, where the library's enum lists more
     * symbologies and LabelCommand has addBarcode.
     */
    public enum BARCODETYPE {
        CODE128("128");
        private final String value;
        BARCODETYPE(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    public enum READABEL {
        EANBEL("1");
        private final String value;
        READABEL(String value) { this.value = value; }
        public String getValue() { return value; }
    }
}

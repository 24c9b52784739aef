/*
 * A mutable description of one piece of printed retail output: a line of text with a font and
 * size, or a barcode or QR code with its own size and alignment. Callers usually fill in a
 * Builder, whose build() passes every collected value to the all-arguments constructor. A consumer
 * can then read each value through the getters and change it through the setters. The model only
 * stores values; nothing here sends anything to a printer.
 */
package com.garsavel.merchantassistant.module.function.print.bean;

import com.gprinter.command.EscCommand;
import com.garsavel.device.bean.FontSizeEnum;

public class RetailResModel {

    private String font;
    private String text;
    private FontSizeEnum fontSize;
    /**
     * Only stored and returned; no code in this class acts on the flag.
     */
    private boolean newLine;
    private boolean isBarcode;
    private boolean isQrcode;
    private int QRCodeSize;
    private int barcodeHeight;
    private int barcodeWidth;
    private boolean preLined;
    private EscCommand.JUSTIFICATION barcodeAlign;

    /**
     * Fields without an explicit value start at Java defaults: null strings and font size, and
     * false flags. Each setter returns this so calls can be chained. build() can be called more
     * than once, and each call makes a new model from the values held at that moment.
     */
    public static class Builder {
        private String           font;
        private String           text;
        private FontSizeEnum     fontSize;
        private boolean          newLine;
        private boolean          isBarcode;
        private boolean          isQrcode;
        /**
         * Used when QRCodeSize(int) is never called, so a built model reports 3.
         */
        private int              QRCodeSize     = 3;

        /**
         * With no calls to the barcode setters, a built model has height 80, width 2 and centered
         * alignment.
         */
        private int              barcodeHeight  = 80;
        private int              barcodeWidth   = 2;
        /**
         * Defaults to true in the Builder only; code that calls the constructor directly must pass
         * a value.
         */
        private boolean          preLined       = true;
        private EscCommand.JUSTIFICATION barcodeAlign  = EscCommand.JUSTIFICATION.CENTER;


        /**
         * The value is stored as given; no range is checked here or in the constructor.
         */
        public Builder QRCodeSize(int QRCodeSize) {
            this.QRCodeSize = QRCodeSize;
            return this;
        }

        public Builder Qrcode(boolean isQrcode) {
            this.isQrcode = isQrcode;
            return this;
        }

        public Builder barcodeAlign(EscCommand.JUSTIFICATION barcodeAlign) {
            this.barcodeAlign = barcodeAlign;
            return this;
        }


        public Builder barcodeHeight(int barcodeHeight) {
            this.barcodeHeight = barcodeHeight;
            return this;
        }

        public Builder barcodeWidth(int barcodeWidth) {
            this.barcodeWidth = barcodeWidth;
            return this;
        }

        /**
         * Width is passed before height because the constructor lists its parameters in that
         * order, even though the fields declare height first. With the defaults this gives width 2
         * and height 80; swapping the two arguments would exchange them without any error.
         */
        public RetailResModel build() {
            return new RetailResModel(font, text, fontSize, newLine, isBarcode, isQrcode, QRCodeSize, barcodeWidth, barcodeHeight, preLined, barcodeAlign);
        }

        public Builder font(String font) {
            this.font = font;
            return this;
        }

        public Builder fontSize(FontSizeEnum fontSize) {
            this.fontSize = fontSize;
            return this;
        }

        public Builder isBarcode(boolean isBarcode) {
            this.isBarcode = isBarcode;
            return this;
        }

        public Builder newLine(boolean newLine) {
            this.newLine = newLine;
            return this;
        }

        public Builder preLined(boolean preLined) {
            this.preLined = preLined;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }
    }

    /**
     * The parameter order is font, text, fontSize, newLine, isBarcode, isQrcode, QRCodeSize,
     * barcodeWidth, barcodeHeight, preLined, barcodeAlign; note that width comes before height.
     */
    public RetailResModel(String font, String text, FontSizeEnum fontSize, boolean newLine, boolean isBarcode, boolean isQrcode, int QRCodeSize, int barcodeWidth, int barcodeHeight, boolean preLined, EscCommand.JUSTIFICATION barcodeAlign) {
        this.font = font;
        this.text = text;
        this.fontSize = fontSize;
        this.newLine = newLine;
        this.isBarcode = isBarcode;
        this.isQrcode = isQrcode;
        this.QRCodeSize = QRCodeSize;

        this.barcodeHeight = barcodeHeight;
        this.barcodeWidth = barcodeWidth;
        this.preLined = preLined;
        this.barcodeAlign = barcodeAlign;
    }


    public EscCommand.JUSTIFICATION getBarcodeAlign() {
        return barcodeAlign;
    }

    public int getBarcodeHeight() {
        return barcodeHeight;
    }

    public int getBarcodeWidth() {
        return barcodeWidth;
    }

    public String getFont() {
        return font;
    }

    public FontSizeEnum getFontSize() {
        return fontSize;
    }

    public int getQRCodeSize() {
        return QRCodeSize;
    }

    public String getText() {
        return text;
    }

    public boolean isBarcode() {
        return isBarcode;
    }

    public boolean isNewLine() {
        return newLine;
    }

    public boolean isPreLined() {
        return preLined;
    }

    public boolean isQrcode() {
        return isQrcode;
    }

    /**
     * Writes the isBarcode field that isBarcode() reads; setQrcode does the same for isQrcode.
     */
    public void setBarcode(boolean barcode) {
        isBarcode = barcode;
    }

    public void setBarcodeAlign(EscCommand.JUSTIFICATION barcodeAlign) {
        this.barcodeAlign = barcodeAlign;
    }

    public void setBarcodeHeight(int barcodeHeight) {
        this.barcodeHeight = barcodeHeight;
    }

    public void setBarcodeWidth(int barcodeWidth) {
        this.barcodeWidth = barcodeWidth;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setFontSize(FontSizeEnum fontSize) {
        this.fontSize = fontSize;
    }

    public void setNewLine(boolean newLine) {
        this.newLine = newLine;
    }

    public void setPreLined(boolean preLined) {
        this.preLined = preLined;
    }

    public void setQRCodeSize(int QRCodeSize) {
        this.QRCodeSize = QRCodeSize;
    }

    public void setQrcode(boolean qrcode) {
        isQrcode = qrcode;
    }

    public void setText(String text) {
        this.text = text;
    }

}

/*
 * Holds the text style settings for printing: alignment, underline, bold, separate English and
 * Chinese font sizes, and an optional line spacing. A new instance starts left-aligned, without
 * underline or bold, and with NORMAL font sizes, and the chainable setters each change one
 * setting. writeToParcel and the Parcel constructor move the six fields in the same order, and
 * toString lists them.
 */
package com.newland.pospp.openapi.model.printer;

import android.os.Parcel;
import android.os.Parcelable;

public class PrinterConfig implements Parcelable {

    /**
     * 文本行的对齐方式
     */
    private Align align = Align.LEFT;

    /**
     * 文本是否加下划线
     */
    private Boolean underline = false;

    /**
     * 文本是否加粗
     */
    private Boolean bold = false;

    /**
     * 英文字体大小
     */
    private FontSize enFontSize = FontSize.NORMAL;

    /**
     * 中文字体大小
     */
    private FontSize chFontSize = FontSize.NORMAL;

    /** 文本行间距 */
    private Integer yspace;

    public Align getAlign() {
        return align;
    }

    public FontSize getChFontSize() {
        return chFontSize;
    }

    public FontSize getEnFontSize() {
        return enFontSize;
    }

    public Integer getYspace() {
        return yspace;
    }

    public Boolean isBold() {
        return bold;
    }

    public Boolean isUnderline() {
        return underline;
    }

    public PrinterConfig setAlign(Align align) {
        this.align = align;
        return this;
    }

    public PrinterConfig setBold(Boolean bold) {
        this.bold = bold;
        return this;
    }

    public PrinterConfig setChFontSize(FontSize chFontSize) {
        this.chFontSize = chFontSize;
        return this;
    }

    public PrinterConfig setEnFontSize(FontSize enFontSize) {
        this.enFontSize = enFontSize;
        return this;
    }

    public PrinterConfig setUnderline(Boolean underline) {
        this.underline = underline;
        return this;
    }

    public PrinterConfig setYspace(Integer yspace) {
        this.yspace = yspace;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(align, flags);
        // The Boolean and Integer fields go through writeSerializable, which also carries null.
        // The enums go through writeParcelable and are read back with their class loaders.
        dest.writeSerializable(underline);
        dest.writeSerializable(bold);
        dest.writeParcelable(enFontSize, flags);
        dest.writeParcelable(chFontSize, flags);
        dest.writeSerializable(yspace);
    }

    public PrinterConfig() {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // For a fresh instance this produces PrinterConfig{align=LEFT, underline=false,
        // bold=false, enFontSize=NORMAL, chFontSize=NORMAL, yspace=null}.
        sb.append("PrinterConfig{")
                .append("align=").append(align)
                .append(", underline=").append(underline)
                .append(", bold=").append(bold)
                .append(", enFontSize=").append(enFontSize)
                .append(", chFontSize=").append(chFontSize)
                .append(", yspace=").append(yspace)
                .append('}');

        return sb.toString();
    }

    public PrinterConfig(Parcel in) {
        // Reads follow the write order: alignment, underline, bold, English size, Chinese size,
        // spacing. Swapping any two reads would put values in the wrong fields or make the casts
        // fail.
        this.align = in.readParcelable(Align.class.getClassLoader());
        this.underline = (Boolean) in.readSerializable();
        this.bold = (Boolean) in.readSerializable();
        this.enFontSize = in.readParcelable(FontSize.class.getClassLoader());
        this.chFontSize = in.readParcelable(FontSize.class.getClassLoader());
        this.yspace = (Integer) in.readSerializable();
    }

    public static final Creator<PrinterConfig> CREATOR = new Creator<PrinterConfig>() {
        @Override
        public PrinterConfig createFromParcel(Parcel in) {
            return new PrinterConfig(in);
        }

        @Override
        public PrinterConfig[] newArray(int size) {
            return new PrinterConfig[size];
        }
    };

}

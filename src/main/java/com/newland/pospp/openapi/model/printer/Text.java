/*
 * Describes one text print item for transfer between processes as a Parcelable. It holds the
 * content, alignment, underline and bold flags, the two font sizes enFontSize and chFontSize, and
 * a yspace value. Every setter returns this so calls can be chained. writeToParcel and the Parcel
 * constructor must agree on field order. The boxed Boolean and Integer fields may be null, and the
 * serialization keeps that null instead of substituting a default.
 */
package com.newland.pospp.openapi.model.printer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文本类
 */
public class Text implements Parcelable {

    private Align align;
    private String txt;
    /**
     * Boxed rather than primitive, so null can stand for a flag that was never set.
     */
    private Boolean underline;
    private Boolean bold;
    private FontSize enFontSize;
    private FontSize chFontSize;
    private Integer yspace;

    public Text() {
    }

    public static final Creator<Text> CREATOR = new Creator<Text>() {
        public Text createFromParcel(Parcel in) {
            return new Text(in);
        }

        public Text[] newArray(int size) {
            return new Text[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Align getAlign() {
        return align;
    }

    public FontSize getChFontSize() {
        return chFontSize;
    }

    public FontSize getEnFontSize() {
        return enFontSize;
    }


    public String getTxt() {
        return txt;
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

    public Text setAlign(Align align) {
        this.align = align;
        return this;
    }

    public Text setBold(Boolean bold) {
        this.bold = bold;
        return this;
    }

    public Text setChFontSize(FontSize chFontSize) {
        this.chFontSize = chFontSize;
        return this;
    }

    public Text setEnFontSize(FontSize enFontSize) {
        this.enFontSize = enFontSize;
        return this;
    }

    public Text setTxt(String txt) {
        this.txt = txt;
        return this;
    }

    public Text setUnderline(Boolean underline) {
        this.underline = underline;
        return this;
    }

    public Text setYspace(Integer yspace) {
        this.yspace = yspace;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.align, flags);
        dest.writeString(this.txt);
        // Boxed values go through writeSerializable so that null is carried as null. On the
        // reading side, readSerializable returns a plain object that the constructor casts back.
        dest.writeSerializable(underline);
        dest.writeSerializable(bold);
        // A null font size is written as a null marker by writeParcelable and read back as null.
        dest.writeParcelable(this.enFontSize, flags);
        dest.writeParcelable(this.chFontSize, flags);
        dest.writeSerializable(yspace);

    }

    /**
     * Any change to the write order must be mirrored here. A shifted read would hand one field's
     * bytes to another, for example the txt string to the Boolean cast for underline.
     */
    public Text(Parcel in) {
        align = in.readParcelable(Align.class.getClassLoader());
        txt = in.readString();
        underline = (Boolean) in.readSerializable();
        bold = (Boolean) in.readSerializable();
        enFontSize = in.readParcelable(FontSize.class.getClassLoader());
        chFontSize = in.readParcelable(FontSize.class.getClassLoader());
        yspace = (Integer) in.readSerializable();
    }

}

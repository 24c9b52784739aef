/*
 * Holds the settings for one QR code print item (alignment, width, error-correction level and the
 * content string) and carries them between processes as a Parcelable. Callers chain the setters,
 * writeToParcel flattens the fields, and the Parcel constructor rebuilds the object by reading
 * them back in exactly the order they were written.
 */
package com.newland.pospp.openapi.model.printer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 二维码类
 *
 */
public class Qrcode implements Parcelable {
    private Align align;
    /**
     * -1 is the width kept when setWidth is never called.
     */
    private int width = -1;
    // Qrcode error correction level
    private int level = 0;
    private String qrcode;

    public Qrcode() {
    }

    public static final Creator<Qrcode> CREATOR = new Creator<Qrcode>() {
        public Qrcode createFromParcel(Parcel in) {
            return new Qrcode(in);
        }

        public Qrcode[] newArray(int size) {
            return new Qrcode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Align getAlign() {
        return align;
    }

    public int getLevel() {
        return level;
    }

    public String getQrcode() {
        return qrcode;
    }

    public int getWidth() {
        return width;
    }

    public Qrcode setAlign(Align align) {
        this.align = align;
        return this;
    }

    /**
     * 二维码纠错等级
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public Qrcode setQrcode(String qrcode) {
        this.qrcode = qrcode;
        return this;
    }

    public Qrcode setWidth(int width) {
        this.width = width;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records a null marker, so an unset align comes back as null rather than
        // failing.
        dest.writeParcelable(this.align, flags);
        dest.writeInt(width);
        dest.writeInt(level);
        dest.writeString(qrcode);
    }


    public Qrcode(Parcel in) {
        // Reads must follow the write order align, width, level, qrcode, because a Parcel carries
        // no field names.
        align = in.readParcelable(Align.class.getClassLoader());
        width = in.readInt();
        level = in.readInt();
        qrcode = in.readString();
    }


}

/*
 * Holds one printable line (text, size, font, alignment, bold flag and margin) that can cross a
 * binder as a Parcelable. writeToParcel and CREATOR must keep the same field order and types, or
 * every field read after the first mismatch will be misaligned.
 */
package com.welvovan.cloudpos.aidl.printer;

import android.os.Parcel;
import android.os.Parcelable;

public final class PrintItemObj
        implements Parcelable {
    /** Reads the fields in the order writeToParcel writes them. */
    public static final Parcelable.Creator<PrintItemObj> CREATOR = new Parcelable.Creator<PrintItemObj>() {
        @Override
        public PrintItemObj createFromParcel(Parcel source) {
            // The int constructor leaves the fields at their Java defaults, and every field is
            // overwritten from the parcel below.
            PrintItemObj item = new PrintItemObj(0);
            item.text = source.readString();
            item.size = source.readInt();
            item.font = source.readInt();
            // align and bold go through writeValue and readValue, which carry a type tag, so a
            // null align comes back as null. bold is never null on the write side, so this cast
            // unboxes a real value.
            item.align = (ALIGN) source.readValue(ALIGN.class.getClassLoader());
            item.bold = (Boolean) source.readValue(Boolean.class.getClassLoader());
            item.margin = source.readInt();
            return item;
        }

        @Override
        public PrintItemObj[] newArray(int size) {
            return new PrintItemObj[size];
        }
    };
    public enum ALIGN {
        LEFT,
        CENTER,
        RIGHT;

        ALIGN() {}
    }
    public String text;
    public int size;
    public int font;
    public ALIGN align;
    public boolean bold;
    public int margin;

    /**
     * The default item is a size 1, font 2, left-aligned, non-bold line with margin 6, whose text
     * is a single carriage return.
     */
    public PrintItemObj() {
        this.size = 1;
        this.font = 2;
        this.align = ALIGN.LEFT;
        this.bold = false;
        this.margin = 6;
        this.text = "\r";
    }

    /**
     * Font is fixed at 2, bold at false and margin at 6; only text, size and align come from the
     * caller.
     */
    public PrintItemObj(String text, int size, ALIGN align) {
        this.bold = false;
        this.margin = 6;
        this.text = text;
        this.size = size;
        this.font = 2;
        this.align = align;
    }

    // Leaves every field at its Java default value.
    public PrintItemObj(int ignored) {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeInt(this.size);
        dest.writeInt(this.font);
        dest.writeValue(this.align);
        dest.writeValue(Boolean.valueOf(this.bold));
        dest.writeInt(this.margin);
    }
}

/*
 * Describes one barcode to print: its content, its alignment, and a width and height that default
 * to 2 and 64. The setters for content and alignment return this so calls can be chained.
 * writeToParcel writes alignment, content, width and height in the order the Parcel constructor
 * reads them.
 */
package com.newland.pospp.openapi.model.printer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 条形码
 */
public class Barcode implements Parcelable{
    /**
     * 条形码的对齐方式
     */
    private Align align;
    /**
     * 条形码内容
     */
    private String barcode;
    
    /**
     * 条形码宽度
     */
    private int width = 2;
    
    /**
     * 条形码的高度
     */
    private int height = 64;

    public Align getAlign() {
        return align;
    }

    public String getBarcode() {
        return barcode;
    }

    public Barcode setAlign(Align align) {
        this.align = align;
        return this;
    }

    public Barcode setBarcode(String barcode) {
        this.barcode = barcode;
        return this;
    }

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The alignment may be null; writeParcelable records that, and readParcelable then returns
		// null.
		dest.writeParcelable(align, flags);
		dest.writeString(barcode);
		dest.writeInt(width);
		dest.writeInt(height);
	}
	
	public Barcode() {
	}
	
	public Barcode(Parcel in) {
		// Align's class loader is passed so that the enum's CREATOR can be found when the parcel
		// is read.
		this.align = in.readParcelable(Align.class.getClassLoader());
		this.barcode = in.readString();
		this.width = in.readInt();
		this.height = in.readInt();
	}
	
	public static final Creator<Barcode> CREATOR = new Creator<Barcode>() {
		public Barcode createFromParcel(Parcel source) {
			return new Barcode(source);
        }

        public Barcode[] newArray(int size) {
            return new Barcode[size];
        }
    };
}

/*
 * Describes an image line to print by file path, with an alignment, a width that defaults to -1
 * and an optional line spacing. setAlign, setPath and setWidth return this for chaining. setYspace
 * returns nothing, so it cannot sit inside a chain.
 */
package com.newland.pospp.openapi.model.printer;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {

	/**
	 * 行对齐方式
	 */
	private Align align;

	/**
	 * 图片路径
	 */
	private String path;
	
	/**
	 * 图片宽度
	 */
	private int width = -1;
	
	/**
	 * 行间距
	 */
	private Integer yspace;

	public Align getAlign() {
		return align;
	}

	public String getPath() {
		return path;
	}
	
	public int getWidth() {
		return width;
	}

    public Integer getYspace() {
        return yspace;
    }

    public Image setAlign(Align align) {
		this.align = align;
		return this;
	}

	public Image setPath(String path) {
		this.path = path;
		return this;
	}
	
	public Image setWidth(int width) {
		this.width = width;
		return this;
	}
	
	public void setYspace(Integer yspace) {
		this.yspace = yspace;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields go out as alignment, path, width and spacing. The Parcel constructor reads them
		// in exactly this order, so any change must be made to both.
		dest.writeParcelable(align, flags);
		dest.writeString(path);
		dest.writeInt(width);
		dest.writeSerializable(yspace);
	}
	
	public Image() {
	}

	public Image(Parcel in) {
		this.align = in.readParcelable(Align.class.getClassLoader());
		this.path = in.readString();
		this.width = in.readInt();
		// A null spacing written as a Serializable reads back here as null.
		this.yspace = (Integer) in.readSerializable();
	}
	
	public static final Creator<Image> CREATOR = new Creator<Image>() {
		@Override
		public Image createFromParcel(Parcel in) {
			return new Image(in);
		}
		
		@Override
		public Image[] newArray(int size) {
			return new Image[size];
		}
	};
}

/*
 * Describes a divider line to print: the repeated character (default '-'), its alignment, a cell
 * count that defaults to -1, and an optional line spacing. writeToParcel writes the four fields in
 * the order the Parcel constructor reads them back.
 */
package com.newland.pospp.openapi.model.printer;

import android.os.Parcel;
import android.os.Parcelable;

public class Divider implements Parcelable {

	/**
	 * 分割线字符
	 */
	private char divChar = '-';

	/**
	 * 行对齐方式
	 */
	private Align align;

	/**
	 * 分割线单元格个数
	 */
	private int size = -1;

	/**
	 * 行间距
	 */
	private Integer yspace;

	public Align getAlign() {
		return align;
	}

	public char getDivChar() {
		return divChar;
	}

	public int getSize() {
		return size;
	}

	public Integer getYspace() {
		return yspace;
	}

	public void setAlign(Align align) {
		this.align = align;
	}

	public Divider setDivChar(char divChar) {
		this.divChar = divChar;
		return this;
	}

	public void setSize(int size) {
		this.size = size;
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
		// The char is widened to an int, so '-' travels as 45 and is cast back to a char when
		// read.
		dest.writeInt(divChar);
		dest.writeParcelable(align, flags);
		dest.writeInt(size);
		// yspace is an Integer written as a Serializable, so an unset spacing survives the round
		// trip as null.
		dest.writeSerializable(yspace);
	}

	public Divider(char divChar) {
		this.divChar = divChar;
	}

	public Divider(char divChar, Align align, int size) {
		this.divChar = divChar;
		this.align = align;
		this.size = size;
	}

	public Divider() {
	}

	public Divider(Parcel in) {
		this.divChar = (char) in.readInt();
		this.align = in.readParcelable(Align.class.getClassLoader());
		this.size = in.readInt();
		this.yspace = (Integer) in.readSerializable();
	}

	public static final Creator<Divider> CREATOR = new Creator<Divider>() {
		@Override
		public Divider createFromParcel(Parcel in) {
			return new Divider(in);
		}

		@Override
		public Divider[] newArray(int size) {
			return new Divider[size];
		}
	};
}

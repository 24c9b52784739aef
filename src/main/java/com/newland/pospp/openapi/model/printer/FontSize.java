/*
 * Maps the six font size settings to short codes and back, and makes each size Parcelable by
 * serializing the constant.
 */
package com.newland.pospp.openapi.model.printer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public enum FontSize implements Parcelable {
	SMALL("S"), // 小号字体 宽度33字符(两个英文字符占一个汉字字符)
	NORMAL("N"), // 默认字体 宽度24字符
	LARGE("L"), // 横向放大1.25倍，纵向1.75倍
	SMALL_W("SN"),// 宽度为一半，高正常
	SMALL_W_LARGE_H("SL"), // 宽度为一半，高度2倍
	LARGE_H("NL"); // 宽度正常，高度2倍
	private String value;

	FontSize(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Built once from every constant's code, so getFontSize("SL") returns SMALL_W_LARGE_H and an
	 * unknown code returns null.
	 */
	private static final Map<String, FontSize> ENUMLIST = new HashMap<String, FontSize>();
	static {
		for (FontSize v : values())
			ENUMLIST.put(v.getValue(), v);
	}

	public static FontSize getFontSize(String value) {
		return ENUMLIST.get(value);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(this);
	}
	
	public static final Creator<FontSize> CREATOR = new Creator<FontSize>() {
        public FontSize createFromParcel(Parcel source) {
            // Read errors are not caught here, so a failed read or a cast to the wrong enum throws
            // to the caller.
            return (FontSize) source.readSerializable();
        }

        public FontSize[] newArray(int size) {
            return new FontSize[size];
        }
    };
}

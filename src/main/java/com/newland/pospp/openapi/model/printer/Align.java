/*
 * Maps the three line alignments to one-letter codes and back, and makes each alignment
 * Parcelable.
 */
package com.newland.pospp.openapi.model.printer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public enum Align implements Parcelable {
	LEFT("L"),

	CENTER("C"),
	RIGHT("R");
	
	private String value;
	
	Align(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/**
	 * The static block fills this map once from every constant's code, so getAlign("C") returns
	 * CENTER and a code that no constant has, such as "X", returns null.
	 */
	private static final Map<String, Align> ENUMLIST = new HashMap<String, Align>();
	static {
		for (Align v : values())
			ENUMLIST.put(v.getValue(), v);
	}

	public static Align getAlign(String value) {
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
	
	public static final Creator<Align> CREATOR = new Creator<Align>() {
        public Align createFromParcel(Parcel source) {
            // No exception is caught here, so a failed read or cast reaches the caller.
            return (Align) source.readSerializable();
        }

        public Align[] newArray(int size) {
            return new Align[size];
        }
    };
}

/*
 * Enumerates the IC card protocol types, from memory chips to CPU and ISO 7816 cards, as
 * Parcelable constants. writeToParcel stores the constant with writeSerializable and CREATOR reads
 * it back with readSerializable, so a value sent through a Parcel comes out as the same constant.
 */
package com.newland.pospp.openapi.model.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * IC卡协议类型
 */
public enum ICCardType implements Parcelable {
	/**
	 * S07：ST24C01
	 */
	AT24C01, /**
	 * S07：ST24C02
	 */
	AT24C02, /**
	 * S07：ST24C04
	 */
	AT24C04, /**
	 * S07：ST24C08
	 */
	AT24C08, /**
	 * S07：ST24C16
	 */
	AT24C16, /**
	 * S07：ST24C33
	 */
	AT24C33, /**
	 * S07：ST24C64
	 */
	AT24C64, /**
	 * S07：SLE5528，SLE5542
	 */
	AT88SC102, /**
	 * S07：SLE4404
	 */
	AT88SC153, /**
	 * S07：SLE4406/SLE4428
	 */
	AT88SC1604, /**
	 * S07：SLE4432/SLE4442
	 */
	AT88SC1608, /**
	 * CPUCARD
	 */
	CPUCARD, /**
	 * 标准IC卡
	 */
	ISO7816, /**
	 * S07：SLE5528，SLE5542
	 */
	SLE44X2, /**
	 * S07：SLE4404
	 */
	SLE44X8;
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Java serializes an enum constant by its name, so reordering the constants does not
		// change what a reader gets back.
		dest.writeSerializable(this);
	}
	
	public static final Creator<ICCardType> CREATOR = new Creator<ICCardType>() {
		@Override
		public ICCardType createFromParcel(Parcel source) {
			try {
				return (ICCardType) source.readSerializable();
			} catch (Exception e) {
				// A read failure is only printed, and the creator then returns null.
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public ICCardType[] newArray(int size) {
			return new ICCardType[size];
		}
	};
}

/*
 * Holds the result of a contactless card search: the ATQA bytes, the card serial number and the
 * card type. The constructor and the getters pass the arrays along unchanged. writeToParcel writes
 * the two arrays and then the type, and the private Parcel constructor reads them back in that
 * same order.
 */
package com.newland.pospp.openapi.model.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 寻卡响应实体
 */
public class RFResult implements Parcelable {
	/**
	 * ATQA
	 */
	private byte[] atqa;
	/**
	 * 卡序列号
	 */
	private byte[] cardSerialNo;
	/**
	 * 接触式/非接触式RF卡
	 */
	private RFCardType cardType;

	public RFResult(byte[] atqa, byte[] cardSerialNo, RFCardType cardType) {
		this.atqa = atqa;
		this.cardSerialNo = cardSerialNo;
		this.cardType = cardType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public byte[] getAtqa() {
		return atqa;
	}

	public byte[] getCardSerialNo() {
		return cardSerialNo;
	}

	public RFCardType getCardType() {
		return cardType;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByteArray(atqa);
		dest.writeByteArray(cardSerialNo);
		// The type goes last, through the enum's own writeToParcel, so it sits in the slot after
		// both arrays.
		cardType.writeToParcel(dest, flags);
	}

	private RFResult(Parcel in) {
		this.atqa = in.createByteArray();
		this.cardSerialNo = in.createByteArray();
		// the card type is written with writeSerializable, so read it back the same way
		this.cardType = (RFCardType) in.readSerializable();
	}

	public static final Parcelable.Creator<RFResult> CREATOR = new Creator<RFResult>() {
		@Override
		public RFResult createFromParcel(Parcel source) {
			return new RFResult(source);
		}

		@Override
		public RFResult[] newArray(int size) {
			return new RFResult[size];
		}
	};
}

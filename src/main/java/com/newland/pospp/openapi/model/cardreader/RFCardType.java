/*
 * Lists the contactless card chip types and lets each one be carried in a Parcel by writing and
 * reading it as a Serializable.
 */
package com.newland.pospp.openapi.model.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * RF卡芯片类型 <br>
 */
public enum RFCardType implements Parcelable {
    /**
     * ACARD
     */
    ACARD,
    /**
     * BCARD
     */
    BCARD,
    /**
     * M1CARD
     */
    M1CARD;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<RFCardType> CREATOR = new Creator<RFCardType>() {
        @Override
        public RFCardType createFromParcel(Parcel source) {
            try {
                // If the serialized value belongs to a different enum, this cast throws; the catch
                // below prints it and the caller gets null.
                return (RFCardType) source.readSerializable();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public RFCardType[] newArray(int size) {
            return new RFCardType[size];
        }
    };
}

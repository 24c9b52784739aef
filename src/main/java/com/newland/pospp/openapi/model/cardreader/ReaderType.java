/*
 * Enumerates the reader kinds (magnetic stripe, contactless and contact IC) as Parcelable
 * constants, each written to and read from a Parcel as a Serializable.
 */
package com.newland.pospp.openapi.model.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 读卡器类型<br>
 * <ul>
 * <li>SWIPER : 磁条卡</li>
 * <li>RF_READER : 非接读卡器</li>
 * <li>IC_READER : IC卡读卡器</li>
 * </ul>
 */
public enum ReaderType implements Parcelable {
    /**
     * SWIPER : 磁条卡
     */
    SWIPER,

    RF_READER, // 非接触
    IC_READER, // 接触


/**
 * This semicolon closes the constant list, so any new constant must go before it.
 */
;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<ReaderType> CREATOR = new Creator<ReaderType>() {
        @Override
        public ReaderType createFromParcel(Parcel source) {
            // If reading or casting fails, the stack trace is printed and null is returned instead
            // of a constant.
            try {
                return (ReaderType) source.readSerializable();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public ReaderType[] newArray(int size) {
            return new ReaderType[size];
        }
    };
}

/*
 * Enumerates the card search rules as Parcelable constants. Each is written to a Parcel with
 * writeSerializable and restored by CREATOR with readSerializable.
 */
package com.newland.pospp.openapi.model.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 寻卡规则
 */
public enum SearchRule implements Parcelable {
    /**
     * 非接优先不快速 - 快速寻卡，每种卡片类型仅寻找1次，如果存在两张同类型的卡，它们不能被分别选中。
     */
    NORMAL,
    /**
     * 非接优先 - 快速寻卡，每种卡片类型仅寻找1次，如果存在两张同类型的卡，它们不能被分别选中。
     */
    RFCARD_FIRST_QUICK,
    /**
     * 非接优先 - 当检测到两张同类型的卡时，所有的卡都不能被选中，即不论响应还是无响应都进行所有类型卡的寻卡。
     */
    RFCARD_FIRST;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole constant is serialized, so the receiving side needs this same enum on its
        // class path to read it.
        dest.writeSerializable(this);
    }

    public static final Creator<SearchRule> CREATOR = new Creator<SearchRule>() {
        @Override
        public SearchRule createFromParcel(Parcel source) {
            try {
                return (SearchRule) source.readSerializable();
            } catch (Exception e) {
                // Failures are printed and reach the caller as null.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public SearchRule[] newArray(int size) {
            return new SearchRule[size];
        }
    };


}

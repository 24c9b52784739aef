/*
 * Enumerates the three IC card slots and lets each constant travel through an Android Parcel. A
 * constant is written with writeSerializable and read back by CREATOR with readSerializable, so
 * the writer and the reader must both use this pairing.
 */
package com.newland.pospp.openapi.model.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * IC卡槽类型
 */
public enum ICCardSlot implements Parcelable {
    /**
     * 内部IC卡插座 , 一般情况下是取一般IC卡(除SAM卡插座)，但是在智能卡(传统的IC磁片)上会出现使用ICCardType的一些命令进行 判断异常。<br>
     */
    IC1,


    /**
     * SAM卡插座，较特殊
     */
    IC2,


    /**
     * 智能卡 (老式IC卡)，较特殊
     */
    IC3;

    public static final Creator<ICCardSlot> CREATOR = new Creator<ICCardSlot>() {
        @Override
        public ICCardSlot createFromParcel(Parcel source) {
            // Any failure while reading or casting is printed, and the caller then gets null
            // instead of an exception.
            try {
                return (ICCardSlot) source.readSerializable();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public ICCardSlot[] newArray(int size) {
            return new ICCardSlot[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }
}

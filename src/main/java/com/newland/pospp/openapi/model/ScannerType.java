/*
 * Lists where a scan is taken from: the device's front, its back, or an accessory. It also makes
 * that choice Parcelable.
 */
package com.newland.pospp.openapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum ScannerType   implements Parcelable {
    POS_FORWARD,   // 设备正向面扫码
    POS_BACKWARD,  // 设备背面扫码
    ACCESSORY;     // 使用扫码配件

    /*
     * 非跨进程不需要关系下面这些接口~
     **/
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constant is written in Java serialized form, which records it by name.
        // createFromParcel reads it back the same way and returns null if that read throws.
        dest.writeSerializable(this);
    }

    public static final Creator<ScannerType> CREATOR = new Creator<ScannerType>() {
        @Override
        public ScannerType createFromParcel(Parcel source) {
            try {
                return (ScannerType) source.readSerializable();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public ScannerType[] newArray(int size) {
            return new ScannerType[size];
        }
    };
}

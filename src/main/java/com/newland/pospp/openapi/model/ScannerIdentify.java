/*
 * Describes a scanning device by id, version, name and ScannerType, and carries it across
 * processes as a Parcelable. Two shared constants stand for the front and back scanners, with only
 * the type set. Other instances are built with the public constructor and the fluent setters.
 */
package com.newland.pospp.openapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ScannerIdentify implements Parcelable {

    private String id;
    private String version;
    private String name;
    private ScannerType type;

    /**
     * 获取扫码外设配件id
     */
    public String getId() {
        return id;
    }

    /**
     * 获取扫码外设配件系统版本号
     */
    public String getVersion() {
        return version;
    }

    /**
     * 获取扫码外设配件设备名
     */
    public String getName() {
        return name;
    }

    public ScannerType getType() {
        return type;
    }

    public ScannerIdentify setId(String id) {
        this.id = id;
        return this;
    }

    public ScannerIdentify setVersion(String version) {
        this.version = version;
        return this;
    }

    public ScannerIdentify setName(String name) {
        this.name = name;
        return this;
    }

    public ScannerIdentify setType(ScannerType type) {
        this.type = type;
        return this;
    }

    /**
     * These constants are single shared instances, and the setters change them in place. Calling
     * setId or setName on one of them therefore alters it for every user.
     */
    public static final ScannerIdentify POS_FORWARD = new ScannerIdentify(ScannerType.POS_FORWARD);
    public static final ScannerIdentify POS_BACKWARD = new ScannerIdentify(ScannerType.POS_BACKWARD);

    private ScannerIdentify(ScannerType type) {
        this.type = type;
    }

    public ScannerIdentify () {}

     /*
     * 非跨进程不需要关系下面这些接口~
     **/
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads id, version, name and type in this same order, so changing
        // one side without the other misaligns every following field.
        dest.writeString(this.id);
        dest.writeString(this.version);
        dest.writeString(this.name);
        dest.writeParcelable(this.type, flags);
    }

    public ScannerIdentify(Parcel in) {
        this.id = in.readString();
        this.version = in.readString();
        this.name = in.readString();

        // The ScannerType class loader is passed so that the enum's CREATOR can be found when
        // unparcelling.
        this.type = in.readParcelable(ScannerType.class.getClassLoader());
    }

    public static final Creator<ScannerIdentify> CREATOR = new Creator<ScannerIdentify>() {
        @Override
        public ScannerIdentify createFromParcel(Parcel source) {
            return new ScannerIdentify(source);
        }

        @Override
        public ScannerIdentify[] newArray(int size) {
            return new ScannerIdentify[size];
        }
    };
}

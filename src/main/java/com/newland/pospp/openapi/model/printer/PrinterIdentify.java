/*
 * Identifies a printer by name, id, type and remark, with a flag saying whether it is the default,
 * and carries this record across a Parcel. The setters return this for chaining. writeToParcel
 * writes name, id, type, remark and the flag as one byte, and the Parcel constructor reads them in
 * that order.
 */
package com.newland.pospp.openapi.model.printer;

import android.os.Parcel;
import android.os.Parcelable;

public class PrinterIdentify implements Parcelable {

    /** 打印机名称 */
    private String name;

    /** 打印机标识 */
    private String id;

    /** 打印机类型 */
    private PrinterType type;

    /** 打印机备注 */
    private String remark;

    private boolean isDefault = false;

    public PrinterIdentify() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public PrinterType getType() {
        return type;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public PrinterIdentify setDefault(boolean aDefault) {
        isDefault = aDefault;
        return this;
    }

    public PrinterIdentify setId(String id) {
        this.id = id;
        return this;
    }

    public PrinterIdentify setName(String name) {
        this.name = name;
        return this;
    }

    public PrinterIdentify setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public PrinterIdentify setType(PrinterType type) {
        this.type = type;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
        dest.writeParcelable(type, flags);
        dest.writeString(remark);
        // The boolean is stored as a byte: 1 for true and 0 for false.
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    public PrinterIdentify(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
        this.type = in.readParcelable(PrinterType.class.getClassLoader());
        // Remark and the default flag are each read inside their own try block. If a read throws,
        // the trace is printed and the field keeps its earlier value: null for remark, false for
        // isDefault.
        try {
            this.remark = in.readString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Any nonzero byte counts as true.
            this.isDefault = in.readByte() != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final Creator<PrinterIdentify> CREATOR = new Creator<PrinterIdentify>() {
        @Override
        public PrinterIdentify createFromParcel(Parcel in) {
            return new PrinterIdentify(in);
        }

        @Override
        public PrinterIdentify[] newArray(int size) {
            return new PrinterIdentify[size];
        }
    };
}

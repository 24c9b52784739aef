/*
 * Enumerates the printer connections (built-in, Bluetooth, Wi-Fi and USB), each with a numeric
 * code, and maps codes back to constants. Constants cross a Parcel as Serializable values.
 */
package com.newland.pospp.openapi.model.printer;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public enum PrinterType implements Parcelable {
    /** 内置打印机 */
    POS_PRINTER(0),

    /** 蓝牙打印机 */
    BLUETOOTH_PRINTER(1),

    /** Wifi打印机 */
    WIFI_PRINTER(2),

    /** USB打印机 */
    USB_PRINTER(3);

    private int code;

    PrinterType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Keyed by code and filled in the static block below, so getPrinterType(2) returns
     * WIFI_PRINTER and a code with no constant, such as 7, returns null.
     */
    private static final SparseArray<PrinterType> ENUMLIST = new SparseArray<>();
    public static final Creator<PrinterType> CREATOR = new Creator<PrinterType>() {
        public PrinterType createFromParcel(Parcel source) {
            return (PrinterType) source.readSerializable();
        }

        public PrinterType[] newArray(int size) {
            return new PrinterType[size];
        }
    };
    static {
        for (PrinterType v : values())
            ENUMLIST.put(v.getCode(), v);
    }

    public static PrinterType getPrinterType(int code) {
        return ENUMLIST.get(code);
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

/*
 * Lists the capabilities a caller can ask for, each tied to the fully qualified class name of one
 * service interface, which type() returns. The enum crosses a Parcel through Java serialization,
 * which records the constant name rather than the stored string.
 */
package com.newland.pospp.openapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.newland.pospp.openapi.services.INewlandAuthorizedService;
import com.newland.pospp.openapi.services.INewlandBasicService;
import com.newland.pospp.openapi.services.INewlandCardReaderService;
import com.newland.pospp.openapi.services.INewlandCashDrawerService;
import com.newland.pospp.openapi.services.INewlandPrinterService;
import com.newland.pospp.openapi.services.INewlandScannerService;
import com.newland.pospp.openapi.services.INewlandTransactionService;

/**
 * 提供Capability类型
 */
public enum CapabilityType implements Parcelable {

    /**授权*/
    AUTHORIZED(INewlandAuthorizedService.class.getName()),

    /**基础*/
    BASIC(INewlandBasicService.class.getName()),

    /**支付*/
    TRANSACTION(INewlandTransactionService.class.getName()),

    /**打印机*/
    PRINTER(INewlandPrinterService.class.getName()),

    /**读头*/
    CARD_READER(INewlandCardReaderService.class.getName()),

    /**钱箱*/
    CASH_DRAWER(INewlandCashDrawerService.class.getName()),

    /**扫描头*/
    SCANNER(INewlandScannerService.class.getName()),
    ;

    /**
     * Set once by the constructor to an interface's class name; for example, TRANSACTION holds the
     * qualified name of INewlandTransactionService.
     */
    private String value;

    CapabilityType(String value) {
        this.value = value;
    }

    public String type(){
        return this.value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Enum serialization writes the constant name, so both sides must declare the same
        // constant names for the read to succeed.
        dest.writeSerializable(this);
    }

    public static final Creator<CapabilityType> CREATOR = new Creator<CapabilityType>() {
        @Override
        public CapabilityType createFromParcel(Parcel source) {
            // The cast is needed because readSerializable returns a Serializable; the result is
            // the receiving side's own constant instance.
            return (CapabilityType)source.readSerializable();
        }

        @Override
        public CapabilityType[] newArray(int size) {
            return new CapabilityType[size];
        }
    };
}

/*
 * Print settings nested inside Config: an order title, a merchant name, an operator number and a
 * slip display flag. It is Parcelable, with PrintPreferenceCreator rebuilding it through the
 * parcel constructor, and it is also Serializable.
 */
package com.torderel.cashbox.minisdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.PrintPreferenceCreator;

import java.io.Serializable;

public class PrintPreference implements Parcelable, Serializable {
    /**
     * Values for displayTordeRelSaleSlip. A new instance holds 0, so the slip is shown unless it is
     * set to 1.
     */
    public static final int SALESLIP_HIDE = 1;
    public static final int SALESLIP_SHOW = 0;
    public static final Parcelable.Creator<PrintPreference> CREATOR = new PrintPreferenceCreator();
    private int displayTordeRelSaleSlip;
    private String merchantName;
    private String operatorNo;
    private String orderTitle;

    /**
     * The creator argument is ignored; fields come from readFromParcel in the order writeToParcel
     * uses.
     */
    public PrintPreference(Parcel parcel, PrintPreferenceCreator printPreferenceCreator) {
        readFromParcel(parcel);
    }

    /**
     * Leaves all three strings null, so they are sent as null strings until set.
     */
    public PrintPreference() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public int getDisplayTordeRelSaleSlip() {
        return this.displayTordeRelSaleSlip;
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public String getOperatorNo() {
        return this.operatorNo;
    }

    public String getOrderTitle() {
        return this.orderTitle;
    }

    /**
     * Reads three strings then an int, the same order writeToParcel writes; changing either side
     * alone shifts every later field.
     */
    public void readFromParcel(Parcel parcel) {
        this.orderTitle = parcel.readString();
        this.merchantName = parcel.readString();
        this.operatorNo = parcel.readString();
        this.displayTordeRelSaleSlip = parcel.readInt();
    }

    /**
     * Takes any int; only SALESLIP_SHOW and SALESLIP_HIDE are defined, and nothing here checks the
     * value.
     */
    public void setDisplayTordeRelSaleSlip(int displayTordeRelSaleSlip) {
        this.displayTordeRelSaleSlip = displayTordeRelSaleSlip;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setOperatorNo(String operatorNo) {
        this.operatorNo = operatorNo;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.orderTitle);
        parcel.writeString(this.merchantName);
        parcel.writeString(this.operatorNo);
        // The flag is written last as a full int, so 0 or 1 round-trips unchanged.
        parcel.writeInt(this.displayTordeRelSaleSlip);
    }
}

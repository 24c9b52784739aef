/*
 * Merchant configuration sent to the cashbox service, carrying identifiers, a signature flag and
 * an optional PrintPreference. It is Parcelable for Binder calls, with ConfigCreator building
 * instances through the parcel constructor, and it is also Serializable. writeToParcel and
 * readFromParcel must walk the fields in the same order, or values land in the wrong fields on the
 * receiving side.
 */
package com.torderel.cashbox.minisdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ConfigCreator;

import java.io.Serializable;

public class Config implements Parcelable, Serializable {
    public static Config config;
    public static final Parcelable.Creator<Config> CREATOR = new ConfigCreator();
    private static final long serialVersionUID = 1;
    private String appCode;
    private boolean autoPrint;
    private String iboxMchtNo;
    private PrintPreference mPrintPreference;
    private String partnerId;
    private String partnerUserId;
    private boolean showSignature;

    /**
     * The creator argument is not used; the constructor only fills fields through readFromParcel.
     */
    public Config(Parcel parcel, ConfigCreator configCreator) {
        readFromParcel(parcel);
    }

    public Config(String appCode) {
        this(appCode, null);
    }

    /**
     * The print preference may be null. writeParcelable then writes a null marker, and
     * readParcelable gives null back.
     */
    public Config(String appCode, PrintPreference printPreference) {
        setAppCode(appCode);
        setPrintPreference(printPreference);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String getAppCode() {
        return this.appCode;
    }

    public String getIboxMchtNo() {
        return this.iboxMchtNo;
    }

    public String getPartnerId() {
        return this.partnerId;
    }

    public String getPartnerUserId() {
        return this.partnerUserId;
    }

    public PrintPreference getPrintPreference() {
        return this.mPrintPreference;
    }

    public boolean isAutoPrint() {
        return this.autoPrint;
    }

    public boolean isShowSignature() {
        return this.showSignature;
    }

    public void readFromParcel(Parcel parcel) {
        // The flag is read as a whole byte: any non-zero value becomes true, matching the 1 or 0
        // written below.
        this.showSignature = parcel.readByte() != 0;
        this.appCode = parcel.readString();
        this.partnerUserId = parcel.readString();
        this.iboxMchtNo = parcel.readString();
        this.partnerId = parcel.readString();
        // PrintPreference's class loader is passed so the nested object's class can be found when
        // the parcel is unpacked.
        this.mPrintPreference = parcel.readParcelable(PrintPreference.class.getClassLoader());
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAutoPrint(boolean autoPrint) {
        this.autoPrint = autoPrint;
    }

    public void setIboxMchtNo(String iboxMchtNo) {
        this.iboxMchtNo = iboxMchtNo;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPartnerUserId(String partnerUserId) {
        this.partnerUserId = partnerUserId;
    }

    public void setPrintPreference(PrintPreference printPreference) {
        this.mPrintPreference = printPreference;
    }

    public void setShowSignature(boolean showSignature) {
        this.showSignature = showSignature;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order is the signature byte, appCode, partnerUserId, iboxMchtNo, partnerId,
        // then the print preference, exactly as readFromParcel reads it back.
        parcel.writeByte(this.showSignature ? (byte) 1 : (byte) 0);
        parcel.writeString(this.appCode);
        parcel.writeString(this.partnerUserId);
        parcel.writeString(this.iboxMchtNo);
        parcel.writeString(this.partnerId);
        parcel.writeParcelable(this.mPrintPreference, flags);
    }
}

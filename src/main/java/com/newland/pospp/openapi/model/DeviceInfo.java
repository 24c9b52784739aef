/*
 * Carries hardware identifiers, firmware versions and four support flags that describe a terminal.
 * Setters return the object so values can be chained, and the whole record crosses process
 * boundaries as a Parcel. writeToParcel and the Parcel constructor must keep the same order:
 * thirteen strings first, then four flag bytes.
 */
package com.newland.pospp.openapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInfo implements Parcelable {

    /**
     * The four flags default to false and stay false when the Parcel constructor fails to read
     * them.
     */
    private boolean isSupportICCard;
    private boolean isSupportRFCard;

    private boolean isSupportPrint;
    private boolean isSupportMagCard;

    private String sn;
    private String csn;

    private String tusn;


    private String hardwareID;

    /**
     * 硬件配置
     */
    private String hardwareConfig;
    /**
     * 基带版本
     */
    private String baseBandVersion;

    /**
     * SE应用版本
     */
    private String seApp;

    /**
     * SE固件
     */
    private String seFw;
    /**
     * SE启动版本
     */
    private String seBoot;

    /**
     * 系统固件版本
     */
    private String osFw;

    /**
     * 系统固件ID
     */
    private String sysFwID;


    /**
     * 客户ID
     */
    private String customerID;
    /**
     * 出货设备型号
     */
    private String model;

    /**
     * Leaves every string null and every flag false until the setters are called.
     */
    public DeviceInfo() {
    }

    public boolean isSupportICCard() {
        return isSupportICCard;
    }

    /**
     * Setters from here on return this, so a chain such as new DeviceInfo().setSn(a).setCsn(b)
     * works.
     */
    public DeviceInfo setSupportICCard(boolean supportICCard) {
        isSupportICCard = supportICCard;
            return this;
    }

    public boolean isSupportRFCard() {
        return isSupportRFCard;
    }

    public DeviceInfo setSupportRFCard(boolean supportRFCard) {
        isSupportRFCard = supportRFCard;
            return this;
    }

    public boolean isSupportPrint() {
        return isSupportPrint;
    }

    public DeviceInfo setSupportPrint(boolean supportPrint) {
        isSupportPrint = supportPrint;
            return this;
    }

    public boolean isSupportMagCard() {
        return isSupportMagCard;
    }

    public DeviceInfo setSupportMagCard(boolean supportMagCard) {
        isSupportMagCard = supportMagCard;
            return this;
    }

    public String getSn() {
        return sn;
    }

    public DeviceInfo setSn(String sn) {
        this.sn = sn;
            return this;
    }

    public String getCsn() {
        return csn;
    }

    public DeviceInfo setCsn(String csn) {
        this.csn = csn;
            return this;
    }

    public String getTusn() {
        return tusn;
    }

    public DeviceInfo setTusn(String tusn) {
        this.tusn = tusn;
            return this;
    }

    public String getHardwareID() {
        return hardwareID;
    }

    public DeviceInfo setHardwareID(String hardwareID) {
        this.hardwareID = hardwareID;
            return this;
    }

    public String getHardwareConfig() {
        return hardwareConfig;
    }

    public DeviceInfo setHardwareConfig(String hardwareConfig) {
        this.hardwareConfig = hardwareConfig;
            return this;
    }

    public String getBaseBandVersion() {
        return baseBandVersion;
    }

    public DeviceInfo setBaseBandVersion(String baseBandVersion) {
        this.baseBandVersion = baseBandVersion;
            return this;
    }

    public String getSeApp() {
        return seApp;
    }

    public DeviceInfo setSeApp(String seApp) {
        this.seApp = seApp;
            return this;
    }

    public String getSeFw() {
        return seFw;
    }

    public DeviceInfo setSeFw(String seFw) {
        this.seFw = seFw;
            return this;
    }

    public String getSeBoot() {
        return seBoot;
    }

    public DeviceInfo setSeBoot(String seBoot) {
        this.seBoot = seBoot;
            return this;
    }

    public String getOsFw() {
        return osFw;
    }

    public DeviceInfo setOsFw(String osFw) {
        this.osFw = osFw;
            return this;
    }

    public String getSysFwID() {
        return sysFwID;
    }

    public DeviceInfo setSysFwID(String sysFwID) {
        this.sysFwID = sysFwID;
            return this;
    }

    public String getCustomerID() {
        return customerID;
    }

    public DeviceInfo setCustomerID(String customerID) {
        this.customerID = customerID;
            return this;
    }

    public String getModel() {
        return model;
    }

    /**
     * Returns void, so it must be the last call of a chain or a separate statement.
     */
    public void setModel(String model) {
        this.model = model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written first, in this fixed order; the Parcel constructor reads them by
        // position, so inserting or reordering a field here needs the same change there.
        dest.writeString(this.sn);
        dest.writeString(this.csn);
        dest.writeString(this.tusn);
        dest.writeString(this.hardwareID);
        dest.writeString(this.hardwareConfig);
        dest.writeString(this.baseBandVersion);
        dest.writeString(this.seApp);
        dest.writeString(this.seFw);
        dest.writeString(this.seBoot);
        dest.writeString(this.osFw);
        dest.writeString(this.sysFwID);
        dest.writeString(this.customerID);
        dest.writeString(this.model);
        // Each flag is written as one byte, 1 for true and 0 for false, in the order print, IC,
        // RF, magnetic, which differs from the declaration order.
        dest.writeByte((byte) (this.isSupportPrint ? 1 : 0));
        dest.writeByte((byte) (this.isSupportICCard ? 1 : 0));
        dest.writeByte((byte) (this.isSupportRFCard ? 1 : 0));
        dest.writeByte((byte) (this.isSupportMagCard ? 1 : 0));
    }

    /**
     * Rebuilds the object by reading the values back in exactly the order writeToParcel wrote
     * them.
     */
    public DeviceInfo(Parcel in) {
        this.sn = in.readString();
        this.csn = in.readString();
        this.tusn = in.readString();
        this.hardwareID = in.readString();
        this.hardwareConfig = in.readString();
        this.baseBandVersion = in.readString();
        this.seApp = in.readString();
        this.seFw = in.readString();
        this.seBoot = in.readString();
        this.osFw = in.readString();
        this.sysFwID = in.readString();
        this.customerID = in.readString();
        this.model = in.readString();
        // If any flag read throws, the exception is printed, the remaining flags keep their
        // default of false, and the object is still returned.
        try{
            // Any nonzero byte counts as true, which matches the 1/0 encoding used when writing.
            this.isSupportPrint = in.readByte() != 0;
            this.isSupportICCard = in.readByte() != 0;
            this.isSupportRFCard = in.readByte() != 0;
            this.isSupportMagCard = in.readByte() != 0;
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Used by Parcel readers to create instances; createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel source) {
            return new DeviceInfo(source);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };
}

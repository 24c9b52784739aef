/*
 * Holds one VIP type record in six String fields, filled either by the constructor or through
 * Gson. SerializedName maps capitalized keys such as VipType onto the lower-case fields, and no
 * value is checked or converted.
 */
package com.garsavel.merchantassistant.db.bean;

import com.google.gson.annotations.SerializedName;

/**
 * All values, including Discount and the flags, are held as Strings under the keys named in
 * SerializedName. Callers parse them themselves.
 */
public class VipTypeInfo {

    @SerializedName("VipType")
    private String vipType;

    @SerializedName("VipName")
    private String vipName;

    @SerializedName("PriceType")
    private String priceType;

    @SerializedName("Discount")
    private String discount;

    @SerializedName("YhFlag")
    private String yhFlag;

    @SerializedName("BranchRange")
    private String branchRange;

    /**
     * All six parameters are Strings, so a swapped pair of arguments still compiles and silently
     * lands in the wrong fields.
     */
    public VipTypeInfo(String vipType, String vipName, String priceType, String discount, String yhFlag,String branchRange) {
        this.vipType = vipType;
        this.vipName = vipName;
        this.priceType = priceType;
        this.discount = discount;
        this.yhFlag = yhFlag;
        this.branchRange = branchRange;
    }

    public String getBranchRange() {
        return branchRange;
    }

    public String getDiscount() {
        return discount;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getVipName() {
        return vipName;
    }

    public String getVipType() {
        return vipType;
    }

    public String getYhFlag() {
        return yhFlag;
    }

    public void setBranchRange(String branchRange) {
        this.branchRange = branchRange;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public void setYhFlag(String yhFlag) {
        this.yhFlag = yhFlag;
    }

    /**
     * Lets Gson create an empty instance before it sets fields from the annotated keys.
     */
    public VipTypeInfo() {
    }
}

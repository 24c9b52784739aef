package com.garsavel.merchantassistant.db.bean;

public class ItemPriceSystemStamp {
    private String BranchId;
    private String ParamValue;

    public String getBranchId() {
        return this.BranchId;
    }

    public String getParamValue() {
        return this.ParamValue;
    }

    public void setBranchId(String str) {
        this.BranchId = str;
    }

    public void setParamValue(String str) {
        this.ParamValue = str;
    }

    public ItemPriceSystemStamp(String str, String str2) {
        this.BranchId = str;
        this.ParamValue = str2;
    }

    /**
     * Defaults ParamValue to "-1" and leaves BranchId null. The two-argument constructor stores
     * both values as given, including nulls.
     */
    public ItemPriceSystemStamp() {
        this.ParamValue = "-1";
    }
}

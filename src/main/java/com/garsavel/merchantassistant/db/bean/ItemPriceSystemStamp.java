/*
 * Plain holder pairing a branch id with a parameter value string, both settable after
 * construction.
 */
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

    public void setBranchId(String branchId) {
        this.BranchId = branchId;
    }

    public void setParamValue(String paramValue) {
        this.ParamValue = paramValue;
    }

    public ItemPriceSystemStamp(String branchId, String paramValue) {
        this.BranchId = branchId;
        this.ParamValue = paramValue;
    }

    /**
     * Leaves BranchId null but starts ParamValue at "-1", unlike the two-argument constructor,
     * which takes both values as given.
     */
    public ItemPriceSystemStamp() {
        this.ParamValue = "-1";
    }
}

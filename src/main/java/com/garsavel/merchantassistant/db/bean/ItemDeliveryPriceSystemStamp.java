/*
 * Pairs a branch id with one text parameter value; ItemDeliveryPriceSystemStampDao stores these
 * rows keyed by branch id.
 */
package com.garsavel.merchantassistant.db.bean;

public class ItemDeliveryPriceSystemStamp {
    private String BranchId;
    /**
     * Starts as an empty string with the no-argument constructor. The two-argument constructor
     * replaces it with whatever it is given, null included.
     */
    private String ParamValue = "";

    public ItemDeliveryPriceSystemStamp(String branchId, String paramValue) {
        this.BranchId = branchId;
        this.ParamValue = paramValue;
    }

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

    public ItemDeliveryPriceSystemStamp() {
    }
}

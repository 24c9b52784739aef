/*
 * Holds one text ParamValue per BranchId, stored by DeliverySpecPriceSystemStampDao with BranchId
 * as the table's primary key.
 */
package com.garsavel.merchantassistant.db.bean;

public class DeliverySpecPriceSystemStamp {

    public String getBranchId() {
        return BranchId;
    }

    public String getParamValue() {
        return ParamValue;
    }

    public void setBranchId(String BranchId) {
        this.BranchId = BranchId;
    }

    public void setParamValue(String ParamValue) {
        this.ParamValue = ParamValue;
    }

    public DeliverySpecPriceSystemStamp() {
    }

    private String BranchId;
    /**
     * Empty only for no-argument instances; the two-argument constructor and the DAO may set it to
     * null.
     */
    private String ParamValue = "";
    public DeliverySpecPriceSystemStamp(String branchId, String paramValue) {
        BranchId = branchId;
        ParamValue = paramValue;
    }


}

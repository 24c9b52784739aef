/*
 * Pairs a branch id with a text parameter value; ItemSupSystemStampDao stores one row per branch,
 * keyed by BranchId.
 */
package com.garsavel.merchantassistant.db.bean;

public class ItemSupSystemStamp {

    private String BranchId;
    /**
     * A no-argument instance starts with "-1", but the two-argument constructor overwrites it with
     * whatever is passed, including null.
     */
    private String ParamValue = "-1";

    public ItemSupSystemStamp(String branchId, String paramValue) {
        BranchId = branchId;
        ParamValue = paramValue;
    }

    public ItemSupSystemStamp() {
    }

    public String getBranchId() {
        return BranchId;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public String getParamValue() {
        return ParamValue;
    }

    public void setParamValue(String paramValue) {
        ParamValue = paramValue;
    }
}

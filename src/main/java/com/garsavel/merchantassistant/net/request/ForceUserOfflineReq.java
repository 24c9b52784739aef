/*
 * Holds the branch, customer, device id, product type and user number for forcing a user offline,
 * through plain getters and setters. Unlike most classes here, it does not extend RowBaseReq.
 */
package com.garsavel.merchantassistant.net.request;

public class ForceUserOfflineReq {

    /**
     * Spelled Branchno with a lowercase n, unlike the BranchNo fields in the other requests.
     */
    private String Branchno;
    private String CustId;
    private String Imei;
    private String ProductType;
    private String UserNo;

    public ForceUserOfflineReq() {
    }

    public String getBranchno() {
        return Branchno;
    }

    public String getCustId() {
        return CustId;
    }

    public String getImei() {
        return Imei;
    }

    public String getProductType() {
        return ProductType;
    }

    public String getUserNo() {
        return UserNo;
    }

    public void setBranchno(String branchno) {
        Branchno = branchno;
    }

    public void setCustId(String custId) {
        CustId = custId;
    }

    public void setImei(String imei) {
        Imei = imei;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public void setUserNo(String userNo) {
        UserNo = userNo;
    }
}

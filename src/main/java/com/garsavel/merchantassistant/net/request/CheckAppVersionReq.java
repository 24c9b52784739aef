/*
 * Holds the values sent for an app version check through getters and setters: branch, local
 * version, customer, device id and product type.
 */
package com.garsavel.merchantassistant.net.request;

public class CheckAppVersionReq extends RowBaseReq {
    private String BranchNo; //门店编号
    private String CurrVersion; //本地版本号
    private String CustId; //系统ID
    private String IMEI; //手机IMEI号
    private String ProductType;

    public CheckAppVersionReq() {
    }

    public String getBranchNo() {
        return BranchNo;
    }

    public String getCurrVersion() {
        return CurrVersion;
    }

    public String getCustId() {
        return CustId;
    }

    /**
     * The getter and setter are named Imei but read and write the field spelled IMEI.
     */
    public String getImei() {
        return IMEI;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setBranchNo(String branchNo) {
        BranchNo = branchNo;
    }

    public void setCurrVersion(String currVersion) {
        CurrVersion = currVersion;
    }

    public void setCustId(String custId) {
        CustId = custId;
    }

    public void setImei(String imei) {
        IMEI = imei;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }
}

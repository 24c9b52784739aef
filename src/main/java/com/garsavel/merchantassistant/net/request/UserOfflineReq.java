/*
 * Mutable bean with a getter and setter for each of four strings: CustId, Imei, ProductType and
 * UserNo. Each stays null until set.
 */
package com.garsavel.merchantassistant.net.request;

/**
 * Unlike the other requests here, this class extends no base class, so it carries none of
 * RowBaseReq's fields.
 */
public class UserOfflineReq {
    private String CustId;
    private String Imei;

    private String ProductType;

    private String UserNo;

    public String getCustId() {
        return CustId;
    }

    public void setCustId(String CustId) {
        this.CustId = CustId;
    }

    public String getImei() {
        return Imei;
    }

    public void setImei(String Imei) {
        this.Imei = Imei;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String ProductType) {
        this.ProductType = ProductType;
    }

    public String getUserNo() {
        return UserNo;
    }

    public void setUserNo(String UserNo) {
        this.UserNo = UserNo;
    }
}

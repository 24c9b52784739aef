/*
 * Mutable request carrying one customer id, which stays null until setCustId is called.
 */
package com.garsavel.merchantassistant.net.request;

public class ICCardInnfoReq extends RowBaseReq {


    /**
     * CustId : 用户标识
     */
    private String CustId;

    public String getCustId() {
        return CustId;
    }

    public void setCustId(String CustId) {
        this.CustId = CustId;
    }

}

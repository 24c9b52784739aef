/*
 * Mutable holder of branch number and customer id for fetching print settings; both are null until
 * their setters are called.
 */
package com.garsavel.merchantassistant.net.request;

public class GetPrintSettingReq extends RowBaseReq {

    private String BranchNo;
    private String CustId;

    public String getBranchNo() {
        return BranchNo;
    }

    public String getCustId() {
        return CustId;
    }

    public void setBranchNo(String branchNo) {
        BranchNo = branchNo;
    }

    public void setCustId(String custId) {
        CustId = custId;
    }
}

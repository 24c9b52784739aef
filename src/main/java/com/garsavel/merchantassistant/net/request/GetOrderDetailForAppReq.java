/*
 * Mutable bean holding the four keys of an order-detail lookup (branch, customer, sheet number and
 * WmCode); callers fill it through setters, and fields left unset stay null.
 */
package com.garsavel.merchantassistant.net.request;

public class GetOrderDetailForAppReq extends RowBaseReq{

    private String BranchNo;
    private String CustId;
    private String SheetNo;
    private String WmCode;

    public String getBranchNo() {
        return BranchNo;
    }

    public String getCustId() {
        return CustId;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public String getWmCode() {
        return WmCode;
    }

    public void setBranchNo(String BranchNo) {
        this.BranchNo = BranchNo;
    }

    public void setCustId(String CustId) {
        this.CustId = CustId;
    }

    public void setSheetNo(String SheetNo) {
        this.SheetNo = SheetNo;
    }

    /**
     * Spelled WmCode here, while the order-list request uses WMCode; the two spellings are
     * separate fields.
     */
    public void setWmCode(String WmCode) {
        this.WmCode = WmCode;
    }
}

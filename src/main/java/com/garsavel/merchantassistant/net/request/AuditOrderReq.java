/*
 * Holds the values of an order audit as strings with plain getters and setters: branch, operator,
 * supplier, item count, total amount and sheet number.
 */
package com.garsavel.merchantassistant.net.request;

public class AuditOrderReq extends RowBaseReq {
    //门店id
    private String BranchId;

    //门店名称
    private String BranchName;

    //操作人
    private String OperId;

    //品种数
    private String RowQty;

    /**
     * SheetNo and sheet_no are separate fields, and setting one leaves the other unchanged, so a
     * caller must fill whichever one is expected, or both.
     */
    private String SheetNo;

    //单据编号
    private String sheet_no;

    //厂商编号
    private String SupNo;

    //总的采购总额
    private String TotalAmt;

    public String getBranchId() {
        return BranchId;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getOperId() {
        return OperId;
    }

    public String getRowQty() {
        return RowQty;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public String getSheet_no() {
        return sheet_no;
    }

    public String getSupNo() {
        return SupNo;
    }

    public String getTotalAmt() {
        return TotalAmt;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public void setOperId(String operId) {
        OperId = operId;
    }

    /**
     * Stores the item count as text without parsing, so a non-numeric value is accepted here as
     * given.
     */
    public void setRowQty(String rowQty) {
        RowQty = rowQty;
    }

    public void setSheetNo(String sheetNo) {
        SheetNo = sheetNo;
    }

    public void setSheet_no(String sheet_no) {
        this.sheet_no = sheet_no;
    }

    public void setSupNo(String supNo) {
        SupNo = supNo;
    }

    public void setTotalAmt(String totalAmt) {
        TotalAmt = totalAmt;
    }

    public AuditOrderReq() {
    }
}

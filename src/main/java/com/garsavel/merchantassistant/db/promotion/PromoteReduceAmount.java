/*
 * Holds one row of the PromoteReduceAmount table: a full amount, a deduction amount and a discount
 * rate for a promotion sheet, all kept as text. PromoteReduceAmountDao builds it through the
 * six-argument constructor when reading and fills id after an insert.
 */
package com.garsavel.merchantassistant.db.promotion;

public class PromoteReduceAmount {
    /**
     * Null for a row that has not been inserted yet; PromoteReduceAmountDao.updateKeyAfterInsert
     * sets it to the new row id.
     */
    private Long id;
    //促销单编号
    private String SheetNo;
    private String FlowId;
    private String FullAmt;//满减金额
    private String DeductAmt;//减金额
    private String Discount;//折扣率

    public PromoteReduceAmount(Long id, String SheetNo, String FlowId,
            String FullAmt, String DeductAmt, String Discount) {
        this.id = id;
        this.SheetNo = SheetNo;
        this.FlowId = FlowId;
        this.FullAmt = FullAmt;
        this.DeductAmt = DeductAmt;
        this.Discount = Discount;
    }
    /**
     * Leaves all fields null. SheetNo must be set before an insert, because its table column is
     * NOT NULL.
     */
    public PromoteReduceAmount() {
    }
    public String getDeductAmt() {
        return DeductAmt;
    }

    public String getDiscount() {
        return Discount;
    }

    public String getFlowId() {
        return FlowId;
    }

    public String getFullAmt() {
        return FullAmt;
    }

    public Long getId() {
        return id;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public void setDeductAmt(String DeductAmt) {
        this.DeductAmt = DeductAmt;
    }

    public void setDiscount(String Discount) {
        this.Discount = Discount;
    }

    public void setFlowId(String FlowId) {
        this.FlowId = FlowId;
    }

    public void setFullAmt(String FullAmt) {
        this.FullAmt = FullAmt;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSheetNo(String SheetNo) {
        this.SheetNo = SheetNo;
    }
}

/*
 * Mutable bean of the inputs for looking up POS item detail: branch, counter, item and sub-number,
 * VIP number, type and grade, discount, preferential type, and the sale price, quantity and sell
 * way. Every value, including price and quantity, is a string that callers set through setters and
 * read back unchanged; no parsing or validation happens here.
 */
package com.garsavel.merchantassistant.net.request;

public class GetPosItemDetailListReq extends RowBaseReq{

    private String BranchNo;
    private String CounterNo;
    private String Discount;
    private String GradeId;
    private String ItemId;
    private String ItemSubno;
    private String PreferentialType;
    private String VipNo;
    private String VipType;
    /**
     * The last three fields start with a lowercase letter, unlike the rest, while their getters
     * and setters use capitalized names.
     */
    private String salePrice;
    private String saleQty;
    private String sellway;

    public String getBranchNo() {
        return BranchNo;
    }

    public String getCounterNo() {
        return CounterNo;
    }

    public String getDiscount() {
        return Discount;
    }

    public String getGradeId() {
        return GradeId;
    }

    public String getItemId() {
        return ItemId;
    }

    public String getItemSubno() {
        return ItemSubno;
    }

    public String getPreferentialType() {
        return PreferentialType;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getSaleQty() {
        return saleQty;
    }

    /**
     * getSellWay and getSellway both return the same sellway field; setSellWay is its only setter,
     * so a value set there appears through either getter.
     */
    public String getSellWay() {
        return sellway;
    }

    public String getSellway() {
        return sellway;
    }

    public String getVipNo() {
        return VipNo;
    }

    public String getVipType() {
        return VipType;
    }

    public void setBranchNo(String BranchNo) {
        this.BranchNo = BranchNo;
    }

    public void setCounterNo(String CounterNo) {
        this.CounterNo = CounterNo;
    }

    public void setDiscount(String Discount) {
        this.Discount = Discount;
    }

    public void setGradeId(String GradeId) {
        this.GradeId = GradeId;
    }

    public void setItemId(String ItemId) {
        this.ItemId = ItemId;
    }

    public void setItemSubno(String ItemSubno) {
        this.ItemSubno = ItemSubno;
    }

    public void setPreferentialType(String PreferentialType) {
        this.PreferentialType = PreferentialType;
    }

    /**
     * Price is held as text, so formatting such as decimal places is up to the caller.
     */
    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setSaleQty(String saleQty) {
        this.saleQty = saleQty;
    }

    public void setSellWay(String sellway) {
        this.sellway = sellway;
    }

    public void setVipNo(String VipNo) {
        this.VipNo = VipNo;
    }

    public void setVipType(String VipType) {
        this.VipType = VipType;
    }


}

/*
 * Holds the branch, counter, item, quantity, sale way and VIP values for an item detail query.
 * CounterNo, Discount, PreferentialType and VipType have setters only, while the rest also have
 * getters.
 */
package com.garsavel.merchantassistant.net.request;

public class GetItemDetailReq extends RowBaseReq {

    private String BranchNo;
    private String CounterNo;
    private String Discount;
    private String GradeId;
    private String ItemId;
    private String ItemSubno;
    private String PreferentialType;
    /**
     * saleQty and sellway start with lowercase letters, unlike the other fields.
     */
    private String saleQty;
    private String sellway;
    private String VipNo;
    private String VipType;

    public String getBranchNo() {
        return BranchNo;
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

    public String getSaleQty() {
        return saleQty;
    }

    public String getSellway() {
        return sellway;
    }

    public String getVipNo() {
        return VipNo;
    }

    public void setBranchNo(String branchNo) {
        BranchNo = branchNo;
    }

    public void setCounterNo(String counterNo) {
        CounterNo = counterNo;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public void setGradeId(String gradeId) {
        GradeId = gradeId;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public void setItemSubno(String itemSubno) {
        ItemSubno = itemSubno;
    }

    public void setPreferentialType(String preferentialType) {
        PreferentialType = preferentialType;
    }

    /**
     * Keeps the quantity as text without parsing, so a value like "2.5" or an empty string is
     * stored as given.
     */
    public void setSaleQty(String saleQty) {
        this.saleQty = saleQty;
    }

    public void setSellway(String sellway) {
        this.sellway = sellway;
    }

    public void setVipNo(String vipNo) {
        VipNo = vipNo;
    }

    public void setVipType(String vipType) {
        VipType = vipType;
    }
}

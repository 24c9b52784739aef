/*
 * Holds one row of the PromoteItemClsNo table as an id plus ten String fields, which
 * PromoteItemClsNoDao reads and writes column by column. It also carries a PromoteMaster and a
 * list of PromoteDetailExclude that are not among the DAO's columns, so they stay null until code
 * sets them through their setters. Every field is exposed through a plain getter and setter with
 * no checks.
 */
package com.garsavel.merchantassistant.db.promotion;

import java.util.List;

public class PromoteItemClsNo {
    private Long id;
    private String SheetNo;
    private String ItemClsNo;
    private String Discount;
    private String RequireBuyQty;
    private String ScaleRate;
    private String OutBeginDate;
    private String OutEndDate;
    private String OutBeginTime;
    private String OutEndTime;
    private String FlowId;
    /**
     * The transient keyword keeps this reference out of Java serialization, and the DAO never
     * binds or reads it, so it exists only in memory.
     */
    private transient PromoteMaster master;

    /**
     * Like master, this list is neither serialized nor stored. It stays null until
     * setDetailExcludeList is called.
     */
    private transient List<PromoteDetailExclude> detailExcludeList;

    /**
     * The parameter order matches the column order that PromoteItemClsNoDao.readEntity passes, so
     * reordering these parameters would silently swap fields when rows are loaded.
     */
    public PromoteItemClsNo(Long id, String sheetNo, String itemClsNo, String discount, String requireBuyQty, String scaleRate, String outBeginDate, String outEndDate, String outBeginTime, String outEndTime, String flowId) {
        this.id = id;
        SheetNo = sheetNo;
        ItemClsNo = itemClsNo;
        Discount = discount;
        RequireBuyQty = requireBuyQty;
        ScaleRate = scaleRate;
        OutBeginDate = outBeginDate;
        OutEndDate = outEndDate;
        OutBeginTime = outBeginTime;
        OutEndTime = outEndTime;
        FlowId = flowId;
    }

    public List<PromoteDetailExclude> getDetailExcludeList() {
        return detailExcludeList;
    }

    public String getDiscount() {
        return Discount;
    }

    public String getFlowId() {
        return FlowId;
    }

    public Long getId() {
        return id;
    }

    public String getItemClsNo() {
        return ItemClsNo;
    }

    public PromoteMaster getMaster() {
        return master;
    }

    public String getOutBeginDate() {
        return OutBeginDate;
    }

    public String getOutBeginTime() {
        return OutBeginTime;
    }

    public String getOutEndDate() {
        return OutEndDate;
    }

    public String getOutEndTime() {
        return OutEndTime;
    }

    public String getRequireBuyQty() {
        return RequireBuyQty;
    }

    public String getScaleRate() {
        return ScaleRate;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public void setDetailExcludeList(List<PromoteDetailExclude> detailExcludeList) {
        this.detailExcludeList = detailExcludeList;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public void setFlowId(String flowId) {
        FlowId = flowId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItemClsNo(String itemClsNo) {
        ItemClsNo = itemClsNo;
    }

    public void setMaster(PromoteMaster master) {
        this.master = master;
    }

    public void setOutBeginDate(String outBeginDate) {
        OutBeginDate = outBeginDate;
    }

    public void setOutBeginTime(String outBeginTime) {
        OutBeginTime = outBeginTime;
    }

    public void setOutEndDate(String outEndDate) {
        OutEndDate = outEndDate;
    }

    public void setOutEndTime(String outEndTime) {
        OutEndTime = outEndTime;
    }

    public void setRequireBuyQty(String requireBuyQty) {
        RequireBuyQty = requireBuyQty;
    }

    public void setScaleRate(String scaleRate) {
        ScaleRate = scaleRate;
    }

    public void setSheetNo(String sheetNo) {
        SheetNo = sheetNo;
    }

    @Override
    public String toString() {
        // Appends master and detailExcludeList through their own toString output, so the text
        // grows with the size of the attached objects. A null reference prints as "null".
        return "PromoteItemClsNo{" +
                "id=" + id +
                ", SheetNo='" + SheetNo + '\'' +
                ", ItemClsNo='" + ItemClsNo + '\'' +
                ", Discount='" + Discount + '\'' +
                ", RequireBuyQty='" + RequireBuyQty + '\'' +
                ", ScaleRate='" + ScaleRate + '\'' +
                ", OutBeginDate='" + OutBeginDate + '\'' +
                ", OutEndDate='" + OutEndDate + '\'' +
                ", OutBeginTime='" + OutBeginTime + '\'' +
                ", OutEndTime='" + OutEndTime + '\'' +
                ", FlowId='" + FlowId + '\'' +
                ", master=" + master +
                ", detailExcludeList=" + detailExcludeList +
                '}';
    }

    /**
     * Creates an object with every field null, which setters or the DAO's in-place readEntity can
     * then fill.
     */
    public PromoteItemClsNo() {
    }
}

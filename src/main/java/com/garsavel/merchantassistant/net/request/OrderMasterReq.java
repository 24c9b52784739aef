/*
 * Holds the filter fields for a document query and keeps duplicate date fields in step. Each
 * start-date setter writes BeginDate, begin_date and StartDate together, and each end-date setter
 * writes EndDate and end_date together. OperId is read from UserSession, and AccessToken from
 * RowBaseReq, when the object is created. clone produces a shallow copy that keeps both captured
 * values instead of reading them again. The nested ReceiveStatus enum pairs status codes with
 * labels and is separate from the String field of the same name.
 */
package com.garsavel.merchantassistant.net.request;

import io.reactivex.exceptions.UserSession;

/**
 * 要货/配送/进货 单据查询接口请求实体
 */
public class OrderMasterReq extends RowBaseReq implements Cloneable {
    private String OperId = UserSession.getOperId();
    /**
     * After any start-date setter, e.g. setStartDate(x), getBeginDate(), getBegin_date() and
     * getStartDate() all return x; the last start-date setter called wins.
     */
    private String BeginDate;
    private String begin_date;//开始日期
    private String BranchId; // 仓库代码
    private String BranchIdDb;
    private String BranchNo; // 分店代码
    private String CarNo; // 车牌代码
    private String CustFlag; // 【客户/供应商】类型标识
    private String CustNo; // 【客户/供应商】代码
    private String DriverNo; // 驾驶员代码
    /**
     * setEndDate and setEnd_date both write EndDate and end_date, so either getter returns the
     * last end value passed to either setter.
     */
    private String EndDate;
    private String end_date;// 结束日期
    private String ItemId; // 商品货号或商品代码
    private String ItemSubNo; // 子细码
    private String PayStatus; // 付款状态
    private String ReceiveBranchNo; // 收货分店代码
    private String ReceiveStatus; // 收货状态
    private String SaleImportSaleOrder;
    private String SheetNo; // 单据编号
    private String SheetType; // 单据类型
    private String StartDate;

    private String SupNo;// 供应商ID


    /**
     * 收货状态
     */
    public enum ReceiveStatus {
        /**
         * 1 部分收货
         */
        BUFENSHOUHUO("1", "部分收货"),
        /**
         * 2 已收货
         */
        YISHOUHUO("2", "已收货"),
        /**
         * 3 未收货
         */
        WEISHOUHUO("3", "未收货");
        /**
         * Code string returned by getValue, e.g. YISHOUHUO gives "2", kept apart from the readable
         * label in description.
         */
        private final String value;
        private final String description;

        private ReceiveStatus(String value, String description) {
            this.value = value;
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public String getValue() {
            return value;
        }
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public String getBranchId() {
        return BranchId;
    }

    public String getBranchIdDb() {
        return BranchIdDb;
    }

    public String getBranchNo() {
        return BranchNo;
    }

    public String getCarNo() {
        return CarNo;
    }

    public String getCustFlag() {
        return CustFlag;
    }

    public String getCustNo() {
        return CustNo;
    }

    public String getDriverNo() {
        return DriverNo;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getItemId() {
        return ItemId;
    }

    public String getItemSubNo() {
        return ItemSubNo;
    }

    public String getOperId() {
        return OperId;
    }

    public String getPayStatus() {
        return PayStatus;
    }

    public String getReceiveBranchNo() {
        return ReceiveBranchNo;
    }

    /**
     * Returns the String field, not the nested enum; in an expression Java resolves the name
     * ReceiveStatus as the field, so the two never clash.
     */
    public String getReceiveStatus() {
        return ReceiveStatus;
    }

    public String getSaleImportSaleOrder() {
        return SaleImportSaleOrder;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public String getSheetType() {
        return SheetType;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getSupNo() {
        return SupNo;
    }

    /**
     * Passing null clears all three start-date fields at once, since no null check guards the
     * assignments.
     */
    public void setBeginDate(String beginDate) {
        this.begin_date = beginDate;
        this.StartDate = beginDate;
        BeginDate = beginDate;
    }

    public void setBegin_date(String begin_date) {
        BeginDate = begin_date;
        this.StartDate = begin_date;
        this.begin_date = begin_date;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public void setBranchIdDb(String branchIdDb) {
        BranchIdDb = branchIdDb;
    }

    public void setBranchNo(String branchNo) {
        BranchNo = branchNo;
    }

    public void setCarNo(String carNo) {
        CarNo = carNo;
    }

    public void setCustFlag(String custFlag) {
        CustFlag = custFlag;
    }

    public void setCustNo(String custNo) {
        CustNo = custNo;
    }

    public void setDriverNo(String driverNo) {
        DriverNo = driverNo;
    }

    /**
     * Passing null clears both end-date fields together.
     */
    public void setEndDate(String endDate) {
        this.end_date = endDate;
        this.EndDate = endDate;
    }

    public void setEnd_date(String end_date) {
        EndDate = end_date;
        this.end_date = end_date;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public void setItemSubNo(String itemSubNo) {
        ItemSubNo = itemSubNo;
    }

    public void setOperId(String operId) {
        OperId = operId;
    }

    public void setPayStatus(String payStatus) {
        PayStatus = payStatus;
    }

    public void setReceiveBranchNo(String receiveBranchNo) {
        ReceiveBranchNo = receiveBranchNo;
    }

    public void setReceiveStatus(String receiveStatus) {
        ReceiveStatus = receiveStatus;
    }

    public void setSaleImportSaleOrder(String saleImportSaleOrder) {
        SaleImportSaleOrder = saleImportSaleOrder;
    }

    public void setSheetNo(String sheetNo) {
        SheetNo = sheetNo;
    }

    public void setSheetType(String sheetType) {
        SheetType = sheetType;
    }

    public void setStartDate(String startDate) {
        this.begin_date = startDate;
        this.BeginDate = startDate;
        this.StartDate = startDate;
    }

    public void setSupNo(String supNo) {
        SupNo = supNo;
    }

    /**
     * super.clone copies every field by reference, and Strings are immutable, so setters on the
     * copy never change the original. The catch branch cannot be reached while the class
     * implements Cloneable.
     */
    @Override
    public OrderMasterReq clone() {
        try {
            return (OrderMasterReq) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}

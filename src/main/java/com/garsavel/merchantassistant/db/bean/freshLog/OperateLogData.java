/*
 * Serializable record of one operation on an item. It holds the batch number, customer, time,
 * service centre, operator, branch, item, operation type, memo, status, quantity and three spare
 * text fields, filled through the full constructor or the setters. Two further fields, dataKay and
 * orgValue, are outside the constructor and start null. orgValue ignores later writes once it
 * holds a value.
 */
package com.garsavel.merchantassistant.db.bean.freshLog;

import java.io.Serializable;

public class OperateLogData implements Serializable{
    /**
     * Fixed version id; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Neither constructor sets this; only setDataKay assigns it.
     */
    private String dataKay;
    /**
     * Assigned only through setOrgValue, which refuses to overwrite it once it is non-null.
     */
    private String orgValue;

    /**
     * Leaves every field null and operationStatus at 0, to be filled in by the setters.
     */
    public OperateLogData() {
    }

    /**
     * Parameter order must match at every call site. All parameters except operationStatus are
     * Strings, so swapping two text arguments still compiles. dataKay and orgValue stay null.
     */
    public OperateLogData(String batchNumber, String custId,String dateTime,String centerBranch, String centerBranchNo,String gatherOperName,String gatherOperNo,
                          String branchName,String itemName,String itemId,String operType, String operMemo ,int operationStatus,
                          String operQty,String spare_1,String spare_2,String spare_3) {
        this.batchNumber = batchNumber;
        this.custId = custId;
        this.dateTime = dateTime;
        this.centerBranch = centerBranch;
        this.centerBranchNo = centerBranchNo;
        this.gatherOperName = gatherOperName;
        this.gatherOperNo = gatherOperNo;
        this.branchName = branchName;
        this.itemName = itemName;
        this.itemId = itemId;
        this.operType = operType; //操作类型
        this.operMemo = operMemo; //操作信息
        this.operationStatus = operationStatus; //操作状态
        this.operQty = operQty; //操作商品数量
        this.spare_1 = spare_1;
        this.spare_2 = spare_2;
        this.spare_3 = spare_3;
    }

    /**
     * 商品批次号
     *
     */
    private String batchNumber;

    /**
     * 客户号
     *
     */
    private String custId;

    /**
     * Held as plain text; no date format is checked here.
     */
    private String dateTime;
    /**
     * 服务中心名称
     *
     */
    private String centerBranch;
    /**
     * 服务中心编号
     *
     */
    private String centerBranchNo;

    /**
     * Operator name and number are stored as separate strings, and nothing here keeps them
     * consistent with each other.
     */
    private String gatherOperName;

    private String gatherOperNo;

    private String branchName;
    /**
     * 商品名称
     *
     */
    private String itemName;
    /**
     * 商品码 / 商品ID
     *
     */
    private String itemId;
    /**
     * 操作类型
     *
     */
    private String operType;
    /**
     * 操作描述
     *
     */
    private String operMemo;

    /**
     * 操作状态
     *
     */
    private int operationStatus;

    /**
     * 操作商品数量
     *
     */
    private String operQty;

    private String spare_1;

    private String spare_2;
    /**
     * 备用字段
     *
     */
    private String spare_3;

    public String getDataKay() {
        return dataKay;
    }

    public void setDataKay(String dataKay) {
        this.dataKay = dataKay;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getCenterBranch() {
        return centerBranch;
    }

    public void setCenterBranch(String centerBranch) {
        this.centerBranch = centerBranch;
    }

    public String getCenterBranchNo() {
        return centerBranchNo;
    }

    public void setCenterBranchNo(String centerBranchNo) {
        this.centerBranchNo = centerBranchNo;
    }

    public String getGatherOperName() {
        return gatherOperName;
    }

    public void setGatherOperName(String gatherOperName) {
        this.gatherOperName = gatherOperName;
    }

    public String getGatherOperNo() {
        return gatherOperNo;
    }

    public void setGatherOperNo(String gatherOperNo) {
        this.gatherOperNo = gatherOperNo;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getOperType() {
        return operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public String getOperMemo() {
        return operMemo;
    }

    public void setOperMemo(String operMemo) {
        this.operMemo = operMemo;
    }

    /**
     * operationStatus is a primitive int, so an unset status reads as 0, not null.
     */
    public int getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(int operationStatus) {
        this.operationStatus = operationStatus;
    }

    public String getOperQty() {
        return operQty;
    }

    public void setOperQty(String operQty) {
        this.operQty = operQty;
    }

    public String getSpare_1() {
        return spare_1;
    }

    public void setSpare_1(String spare_1) {
        this.spare_1 = spare_1;
    }

    public String getSpare_2() {
        return spare_2;
    }

    public void setSpare_2(String spare_2) {
        this.spare_2 = spare_2;
    }

    public String getSpare_3() {
        return spare_3;
    }

    public void setSpare_3(String spare_3) {
        this.spare_3 = spare_3;
    }

    /**
     * Returns null until setOrgValue has been given a non-null value.
     */
    public String getOrgValue() {
        return orgValue;
    }

    /** Only the first non-null value is kept. */
    public void setOrgValue(String orgValue) {
        // Example: setOrgValue(null), then setOrgValue("a"), then setOrgValue("b") leaves "a". The
        // null call passes this check but stores null, and only a call made after a non-null value
        // is stored returns early.
        if (this.orgValue != null){
            return;
        }
        this.orgValue = orgValue;
    }
}

/*
 * Mutable request holding the details of one counter: its number, name, contact person, phone,
 * inspector, business items and owning outlet. Each value is a private string with a plain getter
 * and setter. Nothing is validated, and unset values stay null.
 */
package com.garsavel.merchantassistant.net.request;

/**
 * Description 添加其他收入联系信息
 */

public class InsertCounterInfoReq extends RowBaseReq {
    /**
     * CounterNo {string} 柜台编号
     * CounterName {string} 柜台名称:
     * CounterOperator {string} 联系人:
     * CounterTel {string}联系电话:
     * CounterManager {string} 检查员:
     * CounterItem {string} 经营项目:
     * XddBranchNo {string} 所属网点:
     */

    private String CounterItem;
    /**
     * Each setter stores its argument unchanged, including null or an empty string.
     */
    private String CounterManager;
    private String CounterName;
    private String CounterNo;
    private String CounterOperator;
    private String CounterTel;
    /**
     * Unlike the other fields, this one names a branch rather than a property of the counter
     * itself.
     */
    private String XddBranchNo;

    public String getCounterItem() {
        return CounterItem;
    }

    public String getCounterManager() {
        return CounterManager;
    }

    public String getCounterName() {
        return CounterName;
    }

    public String getCounterNo() {
        return CounterNo;
    }

    public String getCounterOperator() {
        return CounterOperator;
    }

    public String getCounterTel() {
        return CounterTel;
    }

    public String getXddBranchNo() {
        return XddBranchNo;
    }

    public void setCounterItem(String CounterItem) {
        this.CounterItem = CounterItem;
    }

    public void setCounterManager(String CounterManager) {
        this.CounterManager = CounterManager;
    }

    public void setCounterName(String CounterName) {
        this.CounterName = CounterName;
    }

    public void setCounterNo(String CounterNo) {
        this.CounterNo = CounterNo;
    }

    public void setCounterOperator(String CounterOperator) {
        this.CounterOperator = CounterOperator;
    }

    public void setCounterTel(String CounterTel) {
        this.CounterTel = CounterTel;
    }

    public void setXddBranchNo(String XddBranchNo) {
        this.XddBranchNo = XddBranchNo;
    }
}

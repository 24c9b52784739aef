/*
 * Holds the detail record for one counter: identity and contact data, an operator, a linked item
 * and a branch number. Every field is text, defaults to null and passes through its getter and
 * setter unchanged, with no validation or link between fields. It is Serializable with an explicit
 * version id, and toString renders all ten fields.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

/**
 * 店铺详情表
 */

public class ShoppeDetailResp implements Serializable {

    /**
     * The same numeric id is declared in ShoppeListResp; serialization ids only need to match
     * across versions of one class, so the shared value does not tie the two classes together.
     */
    private static final long serialVersionUID = 635492786418984570L;

    private String CounterNo;
    private String CounterName;
    private String CounterManager;
    private String CounterTel;
    private String CounterOperator;
    private String CounterOperatorName;
    /**
     * CounterItem, CounterItemSubNo and CounterItemName are stored separately; setting one leaves
     * the others as they were.
     */
    private String CounterItem;
    private String CounterItemSubNo;
    private String CounterItemName;
    private String XddBranchNo;

    public String getCounterItem() {
        return CounterItem;
    }

    public String getCounterItemName() {
        return CounterItemName;
    }

    public String getCounterItemSubNo() {
        return CounterItemSubNo;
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

    public String getCounterOperatorName() {
        return CounterOperatorName;
    }

    public String getCounterTel() {
        return CounterTel;
    }

    public String getXddBranchNo() {
        return XddBranchNo;
    }

    public void setCounterItem(String counterItem) {
        CounterItem = counterItem;
    }

    public void setCounterItemName(String counterItemName) {
        CounterItemName = counterItemName;
    }

    public void setCounterItemSubNo(String counterItemSubNo) {
        CounterItemSubNo = counterItemSubNo;
    }

    public void setCounterManager(String counterManager) {
        CounterManager = counterManager;
    }

    public void setCounterName(String counterName) {
        CounterName = counterName;
    }

    public void setCounterNo(String counterNo) {
        CounterNo = counterNo;
    }

    public void setCounterOperator(String counterOperator) {
        CounterOperator = counterOperator;
    }

    public void setCounterOperatorName(String counterOperatorName) {
        CounterOperatorName = counterOperatorName;
    }

    public void setCounterTel(String counterTel) {
        CounterTel = counterTel;
    }

    public void setXddBranchNo(String xddBranchNo) {
        XddBranchNo = xddBranchNo;
    }

    /**
     * Prints the fields in declaration order, each value in single quotes; a null field appears as
     * the word null inside the quotes.
     */
    @Override
    public String toString() {
        return "ShoppeDetailResp{" +
                "CounterNo='" + CounterNo + '\'' +
                ", CounterName='" + CounterName + '\'' +
                ", CounterManager='" + CounterManager + '\'' +
                ", CounterTel='" + CounterTel + '\'' +
                ", CounterOperator='" + CounterOperator + '\'' +
                ", CounterOperatorName='" + CounterOperatorName + '\'' +
                ", CounterItem='" + CounterItem + '\'' +
                ", CounterItemSubNo='" + CounterItemSubNo + '\'' +
                ", CounterItemName='" + CounterItemName + '\'' +
                ", XddBranchNo='" + XddBranchNo + '\'' +
                '}';
    }
}

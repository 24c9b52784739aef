/*
 * Mutable holder for one ticket line, with a class code, an offline item number, a total amount
 * and a discount mark, all kept as strings.
 */
package com.garsavel.merchantassistant.bean;

public class ItemsCheckTicketBean {

    /**
     * This is the only field starting with a capital letter, and its getter and setter keep the
     * IsDiscount spelling.
     */
    private String IsDiscount;
    private String itemClsNo;
    /**
     * The amount is a string, so any arithmetic needs parsing by the caller, and null is allowed.
     */
    private String itemTotalAmount;
    private String offlineItemNo;

    public String getIsDiscount() {
        return IsDiscount;
    }

    public String getItemClsNo() {
        return itemClsNo;
    }

    public String getItemTotalAmount() {
        return itemTotalAmount;
    }

    public String getOfflineItemNo() {
        return offlineItemNo;
    }

    public void setIsDiscount(String IsDiscount) {
        this.IsDiscount = IsDiscount;
    }

    public void setItemClsNo(String itemClsNo) {
        this.itemClsNo = itemClsNo;
    }

    public void setItemTotalAmount(String itemTotalAmount) {
        this.itemTotalAmount = itemTotalAmount;
    }

    public void setOfflineItemNo(String offlineItemNo) {
        this.offlineItemNo = offlineItemNo;
    }
}

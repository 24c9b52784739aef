/*
 * Holds one row that links an item id and item sub-number to a print name. It carries a Long id
 * that stays null until the row has one, and CookPrintDao builds and fills it.
 */
package com.garsavel.merchantassistant.db.bean;

import java.io.Serializable;

public class CookPrint extends BaseDBBean implements Serializable{
    /**
     * A fixed value keeps serialized CookPrint objects readable as long as the fields stay
     * unchanged.
     */
    private static final long serialVersionUID = 8461097472186222856L;

    private Long id;

    private String ItemId;
    private String PrintName;
    private String ItemSubNo;

    /**
     * The argument order id, itemId, printName, itemSubNo matches the column order that
     * CookPrintDao.readEntity passes in.
     */
    public CookPrint(Long id, String itemId, String printName, String itemSubNo) {
        this.id = id;
        ItemId = itemId;
        PrintName = printName;
        ItemSubNo = itemSubNo;
    }

    public Long getId() {
        return id;
    }

    public String getItemId() {
        return ItemId;
    }

    public String getItemSubNo() {
        return ItemSubNo;
    }

    public String getPrintName() {
        return PrintName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public void setItemSubNo(String itemSubNo) {
        ItemSubNo = itemSubNo;
    }

    public void setPrintName(String printName) {
        PrintName = printName;
    }

    public CookPrint() {
    }
}

/*
 * Holds an item id, sub-number, print name and row version through plain getters and setters; all
 * start null after the no-argument constructor.
 */
package com.garsavel.merchantassistant.net.request;

public class GetCookPrintRequest extends RowBaseReq{
    public GetCookPrintRequest() {
    }

    /**
     * Declared after the constructor, but Java still gives these fields their null defaults before
     * the constructor runs.
     */
    private String ItemId;
    private String ItemSubNo;
    private String PrintName;
    private String RowVersion;

    public String getItemId() {
        return ItemId;
    }

    public String getItemSubNo() {
        return ItemSubNo;
    }

    public String getPrintName() {
        return PrintName;
    }

    public String getRowVersion() {
        return RowVersion;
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

    public void setRowVersion(String rowVersion) {
        RowVersion = rowVersion;
    }
}

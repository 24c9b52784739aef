/*
 * Holds one draft record: a numeric id, a sheet type string and the master content as a single
 * string, with plain accessors and no parsing of the content.
 */
package com.garsavel.merchantassistant.db.bean;

public class DraftMaster {

    /**
     * Primitive long, so an instance made with the no-argument constructor has id 0 rather than
     * null.
     */
    private long id;
    private String sheetType;
    private String masterContent;

    public DraftMaster(long id, String sheetType, String masterContent) {
        this.id = id;
        this.sheetType = sheetType;
        this.masterContent = masterContent;
    }
    public DraftMaster() {

    }

    public long getId() {
        return id;
    }

    public String getMasterContent() {
        return masterContent;
    }

    public String getSheetType() {
        return sheetType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMasterContent(String masterContent) {
        this.masterContent = masterContent;
    }

    public void setSheetType(String sheetType) {
        this.sheetType = sheetType;
    }
}

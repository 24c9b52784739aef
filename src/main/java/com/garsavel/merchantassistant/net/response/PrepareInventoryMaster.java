/*
 * Serializable header of a stock-count sheet whose sheet number is fixed when the object is built.
 * The other fields have getters but no setters. Within this class they stay null unless filled by
 * reflection or deserialization.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

public class PrepareInventoryMaster implements Serializable {

    private String BranchNo;
    private String ShelfNo;
    private String OperId;
    private String OperName;
    private String OperDate;
    private String Memo;
    private String BranchName;
    private String ShelfName;

    private final String SheetNo;

    /**
     * Takes the sheet number as its only argument. There is no no-argument constructor, so every
     * instance is given a sheet number, null included.
     */
    public PrepareInventoryMaster(String sheetNo) {
        SheetNo = sheetNo;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getBranchNo() {
        return BranchNo;
    }

    public String getMemo() {
        return Memo;
    }

    public String getOperDate() {
        return OperDate;
    }

    public String getOperId() {
        return OperId;
    }

    public String getOperName() {
        return OperName;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public String getShelfName() {
        return ShelfName;
    }

    public String getShelfNo() {
        return ShelfNo;
    }


}

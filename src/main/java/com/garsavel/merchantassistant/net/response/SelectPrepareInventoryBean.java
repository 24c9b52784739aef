/*
 * Holds five read-only text fields for one sheet, covering shelf, sheet number, branch name and
 * memo. The class has getters but never assigns the fields, so values arrive only through direct
 * field writes such as reflective deserialisation, and otherwise read as null.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

/**
 * <p>
 * 盘点单实体
 */
public class SelectPrepareInventoryBean implements Serializable {

    private String ShelfNo;
    private String ShelfName;
    private String SheetNo;
    private String BranchName;
    private String Memo;

    public String getBranchName() {
        return BranchName;
    }

    public String getMemo() {
        return Memo;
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

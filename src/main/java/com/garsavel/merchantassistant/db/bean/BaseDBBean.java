/*
 * Base bean holding a RowVersion string. BranchInfoDao maps no RowVersion column, so this value is
 * not stored by it.
 */
package com.garsavel.merchantassistant.db.bean;

public class BaseDBBean {
    private String RowVersion;

    public String getRowVersion() {
        return this.RowVersion;
    }

    public void setRowVersion(String rowVersion) {
        this.RowVersion = rowVersion;
    }
}

/*
 * Serializable branch record built from an id and a name, and optionally a property; its sheet
 * number is filled only by its setter.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

public class BranchBean implements Serializable {

    /**
     * A fixed id keeps serialized instances readable after field changes; without it the JVM
     * derives one from the class shape.
     */
    private static final long serialVersionUID = 20;
    private String BranchId;
    private String BranchName;
    private String Property;
    private String SheetNo;

    /**
     * Leaves Property and SheetNo null.
     */
    public BranchBean(String branchId, String branchName) {
        BranchId = branchId;
        BranchName = branchName;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public void setSheetNo(String sheetNo) {
        SheetNo = sheetNo;
    }

    /**
     * Leaves SheetNo null.
     */
    public BranchBean(String branchId, String branchName, String property) {
        BranchId = branchId;
        BranchName = branchName;
        Property = property;
    }

    public String getBranchId() {
        return BranchId;
    }

    public void setBranchId(String BranchId) {
        this.BranchId = BranchId;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String BranchName) {
        this.BranchName = BranchName;
    }

    public String getProperty() {
        return Property;
    }

    public void setProperty(String Property) {
        this.Property = Property;
    }
}

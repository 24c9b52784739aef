/*
 * Carries branch, operator, row version and item department numbers as public fields; only the
 * sheet type is private, with a getter and setter.
 */
package com.garsavel.merchantassistant.net.request;

public class ClientReq extends RowBaseReq {
    public String BranchNo;
    public String OperId;
    public String RowVersion;

    private String SheetType;
    public String ItemDeptNos;

    public String getSheetType() {
        return SheetType;
    }

    public void setSheetType(String sheetType) {
        SheetType = sheetType;
    }
}

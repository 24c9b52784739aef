/*
 * Holds one purchase in-storage sheet header: sheet number, operator id, name and date, a start
 * and end date, and a branch code and name. Each value is a string behind a plain getter and
 * setter, with no checks.
 */
package com.garsavel.merchantassistant.net.response;

public class PurchaseInStorageBean {

    private String SheetNo;
    private String OperId;
    private String OperName;
    /**
     * The dates are raw strings. Nothing here parses them or checks that the start date comes
     * before the end date.
     */
    private String OperDate;
    private String StartDate;
    private String EndDate;
    /**
     * BranchNo and BranchName are set separately, so nothing keeps them consistent with each
     * other.
     */
    private String BranchNo;
    private String BranchName;

    public String getBranchName() {
        return BranchName;
    }

    public String getBranchNo() {
        return BranchNo;
    }

    public String getEndDate() {
        return EndDate;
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

    public String getStartDate() {
        return StartDate;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public void setBranchNo(String branchNo) {
        BranchNo = branchNo;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setOperDate(String operDate) {
        OperDate = operDate;
    }

    public void setOperId(String operId) {
        OperId = operId;
    }

    public void setOperName(String operName) {
        OperName = operName;
    }

    public void setSheetNo(String sheetNo) {
        SheetNo = sheetNo;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }
}

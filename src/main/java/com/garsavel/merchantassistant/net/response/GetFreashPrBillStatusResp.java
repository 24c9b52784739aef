/*
 * Serializable status record for a sheet: its number, a status code and name, a PsTimes value, and
 * start and end dates. All of them are kept as strings with getters and setters.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

public class GetFreashPrBillStatusResp implements Serializable {
    /**
     * Named values that Status can be compared with. They are strings, including the letter A, so
     * comparisons need equals rather than ==. This class never checks Status against them itself.
     */
    public static final String FRESH_PURCHASE_STATUES_0 = "0";
    public static final String FRESH_PURCHASE_STATUES_1 = "1";
    public static final String FRESH_PURCHASE_STATUES_2 = "2";
    public static final String FRESH_PURCHASE_STATUES_3 = "3";
    public static final String FRESH_PURCHASE_STATUES_4 = "4";
    public static final String FRESH_PURCHASE_STATUES_9 = "9";
    public static final String FRESH_PURCHASE_STATUES_A = "A";

    private String SheetNo;
    private String Status;
    private String StatusName;
    private String PsTimes;
    /**
     * Dates stay as raw strings, with no parsing or validation here.
     */
    private String StartDate;
    private String EndDate;

    public String getEndDate() {
        return EndDate;
    }

    public String getPsTimes() {
        return PsTimes;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getStatus() {
        return Status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public void setPsTimes(String PsTimes) {
        this.PsTimes = PsTimes;
    }

    public void setSheetNo(String SheetNo) {
        this.SheetNo = SheetNo;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }
}

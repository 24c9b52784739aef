/*
 * Holds the filters for a fresh bill query, set through Builder and final after build: branch,
 * date range, item, operator and sheet number.
 */
package com.garsavel.merchantassistant.net.request;

public class GetFreashPrBillReq extends RowBaseReq {
    /**
     * BranchNo : 门店号
     * OperId : 操作员Id
     */

    private final String BranchNo;
    private final String EndDate;
    private final String ItemId;
    private final String OperId;
    private final String SheetNo;
    private final String StartDate;
    /**
     * Always "1"; the builder has no setter for it, so every request carries this value.
     */
    private final String isNewApp = "1";

    /**
     * Copies six builder values, while isNewApp comes from its own initializer. Dates are plain
     * strings, so their format and order are not checked, and an end date before the start date is
     * passed on as given.
     */
    private GetFreashPrBillReq(Builder builder) {
        BranchNo = builder.BranchNo;
        StartDate = builder.StartDate;
        EndDate = builder.EndDate;
        OperId = builder.OperId;
        SheetNo = builder.SheetNo;
        ItemId = builder.ItemId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder fields start null, so a query built without StartDate or EndDate sends null for
     * them.
     */
    public static final class Builder {
        private String BranchNo;
        private String EndDate;
        private String ItemId;
        private String OperId;
        private String SheetNo;
        private String StartDate;

        private Builder() {
        }

        public Builder BranchNo(String val) {
            BranchNo = val;
            return this;
        }

        public Builder EndDate(String val) {
            EndDate = val;
            return this;
        }

        public Builder ItemId(String val) {
            ItemId = val;
            return this;
        }

        public Builder OperId(String val) {
            OperId = val;
            return this;
        }

        public Builder SheetNo(String val) {
            SheetNo = val;
            return this;
        }

        public Builder StartDate(String val) {
            StartDate = val;
            return this;
        }

        public GetFreashPrBillReq build() {
            return new GetFreashPrBillReq(this);
        }
    }
}

/*
 * Holds a counter number and paging values for a counter item list, set through Builder and fixed
 * after build.
 */
package com.garsavel.merchantassistant.net.request;

public class GetCounterItemListReq extends RowBaseReq {

    private final String CounterNo;

    private final int PageIndex;

    private final int PageSize;

    /**
     * Unset PageIndex and PageSize stay 0, and no range check is made here, so a value such as -1
     * is passed on as given.
     */
    private GetCounterItemListReq(Builder builder) {
        CounterNo = builder.CounterNo;
        PageIndex = builder.PageIndex;
        PageSize = builder.PageSize;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * One builder can build several requests, for example pages 1, 2 and 3 by changing only
     * PageIndex between build calls.
     */
    public static final class Builder {

        private String CounterNo;

        private int PageIndex;

        private int PageSize;

        private Builder() {
        }

        public Builder CounterNo(String val) {
            CounterNo = val;
            return this;
        }

        public Builder PageIndex(int val) {
            PageIndex = val;
            return this;
        }

        public Builder PageSize(int val) {
            PageSize = val;
            return this;
        }

        public GetCounterItemListReq build() {
            return new GetCounterItemListReq(this);
        }
    }
}

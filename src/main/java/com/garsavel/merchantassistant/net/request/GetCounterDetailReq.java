/*
 * Holds one counter number, set through Builder and final after build.
 */
package com.garsavel.merchantassistant.net.request;

public class GetCounterDetailReq extends RowBaseReq {

    private final String CounterNo;

    /**
     * Private, so instances come only from newBuilder().CounterNo(...).build(); a builder without
     * CounterNo yields a null number.
     */
    private GetCounterDetailReq(Builder builder) {
        CounterNo = builder.CounterNo;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String CounterNo;

        private Builder() {
        }

        public Builder CounterNo(String val) {
            CounterNo = val;
            return this;
        }

        public GetCounterDetailReq build() {
            return new GetCounterDetailReq(this);
        }
    }
}

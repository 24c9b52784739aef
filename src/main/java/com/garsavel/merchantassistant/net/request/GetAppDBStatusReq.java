/*
 * Holds a branch number and a customer id, built through Builder so that both are fixed once the
 * request exists.
 */
package com.garsavel.merchantassistant.net.request;

public class GetAppDBStatusReq extends RowBaseReq {
    final String BranchNo;
    final String CustId;

    /**
     * Copies the builder's values at build time, so later builder calls do not change this
     * instance; unset values stay null.
     */
    private GetAppDBStatusReq(Builder builder) {
        BranchNo = builder.BranchNo;
        CustId = builder.CustId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String BranchNo;
        private String CustId;

        private Builder() {
        }

        public Builder BranchNo(String val) {
            BranchNo = val;
            return this;
        }

        public Builder CustId(String val) {
            CustId = val;
            return this;
        }

        public GetAppDBStatusReq build() {
            return new GetAppDBStatusReq(this);
        }
    }
}

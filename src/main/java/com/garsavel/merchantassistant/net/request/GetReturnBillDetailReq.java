/*
 * Builds an immutable request for a return bill's detail from a branch id and flow number:
 * newBuilder() gives an empty Builder, chained setters store the two strings, and build() copies
 * them into final fields via the private constructor.
 */
package com.garsavel.merchantassistant.net.request;

public class GetReturnBillDetailReq extends RowBaseReq {

    private final String BranchId;
    private final String FlowNo;

    /**
     * The marker is ignored; it only distinguishes this public constructor from the private one.
     */
    public GetReturnBillDetailReq(Builder builder, int marker) {
        this(builder);
    }

    public static Builder newBuilder() {
        return new Builder(0);
    }

    public static final class Builder {

        private String BranchId;
        private String FlowNo;

        public Builder(int marker) {
            this();
        }

        private Builder() {
        }

        public static String getBranchId(Builder instance) {
            return instance.BranchId;
        }

        public static String getFlowNo(Builder instance) {
            return instance.FlowNo;
        }

        public Builder BranchId(String val) {
            BranchId = val;
            return this;
        }

        public Builder FlowNo(String val) {
            FlowNo = val;
            return this;
        }

        public GetReturnBillDetailReq build() {
            return new GetReturnBillDetailReq(this, 0);
        }
    }

    /**
     * Values never set on the builder become null here.
     */
    private GetReturnBillDetailReq(Builder builder) {
        BranchId = Builder.getBranchId(builder);
        FlowNo = Builder.getFlowNo(builder);
    }
}

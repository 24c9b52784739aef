/*
 * Builds an immutable return-bill request from branch id, flow number and VIP number. Values are
 * chained on a Builder from newBuilder(); build() passes the builder through the marker
 * constructor to the private one, which copies all three into final fields once, so the builder
 * can be changed or reused without affecting requests already built.
 */
package com.garsavel.merchantassistant.net.request;

public class GetReturnBillReq extends RowBaseReq {

    private final String BranchId;
    private final String FlowNo;
    private final String VipNo;

    /**
     * The int parameter is never read.
     */
    public GetReturnBillReq(Builder builder, int marker) {
        this(builder);
    }

    public static Builder newBuilder() {
        return new Builder(0);
    }

    public static final class Builder {

        private String BranchId;
        private String FlowNo;
        private String VipNo;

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

        public static String getVipNo(Builder instance) {
            return instance.VipNo;
        }

        public Builder BranchId(String val) {
            BranchId = val;
            return this;
        }

        public Builder FlowNo(String val) {
            FlowNo = val;
            return this;
        }

        /**
         * Nothing here requires VipNo; leaving it unset simply yields null in the request.
         */
        public Builder VipNo(String val) {
            VipNo = val;
            return this;
        }

        public GetReturnBillReq build() {
            return new GetReturnBillReq(this, 0);
        }
    }

    private GetReturnBillReq(Builder builder) {
        BranchId = Builder.getBranchId(builder);
        FlowNo = Builder.getFlowNo(builder);
        VipNo = Builder.getVipNo(builder);
    }
}

/*
 * Immutable member-list request holding one VipNo value. Callers get it through newBuilder, the
 * VipNo setter and build.
 */
package com.garsavel.merchantassistant.net.request;

public class GetVipListReq extends RowBaseReq {

    /**
     * VipNo  会员信息
     */
    private final String VipNo;

    public static Builder newBuilder() {
        return new Builder();
    }

    private GetVipListReq(Builder builder) {
        // Copied once through the builder's static getter. Later changes to the builder do not
        // reach this instance.
        VipNo = Builder.getVipNo(builder);
    }

    public static final class Builder {
        private String VipNo;

        private Builder() {
        }

        public static String getVipNo(Builder builder) {
            return builder.VipNo;
        }

        public Builder VipNo(String VipNo) {
            this.VipNo = VipNo;
            return this;
        }

        public GetVipListReq build() {
            return new GetVipListReq(this);
        }
    }
}

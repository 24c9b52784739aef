/*
 * Builds an immutable request carrying a branch code and a merchant ID. The constructor is
 * private, so instances come only from newBuilder(), then the BranchNo and CustId calls, then
 * build().
 */
package com.garsavel.merchantassistant.net.request;

/**
 * description：获取店铺配置信息接口请求参数
 */
public class PdaRestfulConfigReq extends RowBaseReq {
    private final String BranchNo;// 分店代码
    private final String CustId;// 商户ID

    /**
     * @param builder 构造
     */
    private PdaRestfulConfigReq(Builder builder) {
        this.CustId = builder.CustId;
        this.BranchNo = builder.BranchNo;
    }

    /**
     * 数据建造者
     */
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

        /**
         * Each build copies the builder's current values into a new request, so later builder
         * calls don't change requests already built; unset values stay null.
         */
        public PdaRestfulConfigReq build() {
            return new PdaRestfulConfigReq(this);
        }
    }
}

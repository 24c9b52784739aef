/*
 * Immutable request for one member card's details, built only through Builder. The private
 * constructor pulls CardId and CardType from the builder's static getters. A field never set on
 * the builder stays null.
 */
package com.garsavel.merchantassistant.net.request;

/**
 * Description 获取会员的明细信息
 */

public class GetVipDetailReq extends RowBaseReq {

    /**
     * CardId : 会员卡号
     * CardType : 会员卡类型
     */
    private final String CardId;
    private final String CardType;

    public static Builder newBuilder() {
        return new Builder();
    }


    private GetVipDetailReq(Builder builder) {
        // Both values are copied once. Changing the builder after build does not affect this
        // instance.
        CardId = Builder.getCardId(builder);
        CardType = Builder.getCardType(builder);
    }

    public static final class Builder {
        private String CardId;
        private String CardType;

        private Builder() {
        }

        public static String getCardId(Builder builder) {
            return builder.CardId;
        }

        public static String getCardType(Builder builder) {
            return builder.CardType;
        }

        public Builder CardId(String CardId) {
            this.CardId = CardId;
            return this;
        }

        public Builder CardType(String CardType) {
            this.CardType = CardType;
            return this;
        }

        /**
         * Each call returns a new, independent request from the builder's current values.
         */
        public GetVipDetailReq build() {
            return new GetVipDetailReq(this);
        }
    }
}

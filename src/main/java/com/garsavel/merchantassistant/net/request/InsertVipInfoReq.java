/*
 * Immutable request adding a member card: card id and type, a password-type value, memo, phone,
 * operator, birth date, name, sex and owning branch. The only way to create one is newBuilder,
 * then the chained Builder setters, then build. build passes the builder to the private
 * constructor, which copies all ten values through the builder's static getters into final fields.
 * Nothing is validated, so values never set stay null.
 */
package com.garsavel.merchantassistant.net.request;

/**
 * Description 会员卡信息添加
 */

public class InsertVipInfoReq extends RowBaseReq {

    /**
     * CardId : 卡号
     * CardType : 类型
     * CashNo : 密码
     * Memo : 备注信息
     * MobilePhone : 手机
     * OperId : 操作员ID
     * VipBirthDate : 出生日期
     * VipName : 姓名
     * VipSex : 性别
     */

    private final String CardId;
    private final String CardType;
    private final String CashNo;
    private final String Memo;
    private final String MobilePhone;
    private final String OperId;
    private final String VipBirthDate;
    private final String VipName;
    private final String VipSex;
    private final String CurBranchId; // 会员所属机构

    /**
     * Copies each value once through a static getter. A new field added to Builder needs its own
     * line here, or it stays null in the request.
     */
    private InsertVipInfoReq(Builder builder) {
        CardId = Builder.getCardId(builder);
        CardType = Builder.getCardType(builder);
        CashNo = Builder.getCashNo(builder);
        Memo = Builder.getMemo(builder);
        MobilePhone = Builder.getMobilePhone(builder);
        OperId = Builder.getOperId(builder);
        VipBirthDate = Builder.getVipBirthDate(builder);
        VipName = Builder.getVipName(builder);
        VipSex = Builder.getVipSex(builder);
        // CurBranchId is copied last but is independent of the others, so the order of these
        // assignments does not matter.
        CurBranchId = Builder.getCurBranchId(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Accumulates values before build. Its constructor is private, so newBuilder is the only way
     * to get one.
     */
    public static final class Builder {
        private String CardId;
        private String CardType;
        private String CashNo;
        private String Memo;
        private String MobilePhone;
        private String OperId;
        private String VipBirthDate;
        private String VipName;
        private String VipSex;
        private String CurBranchId;

        private Builder() {
        }

        /**
         * Static getters take the builder as an argument. The request's constructor uses them to
         * read the builder's private state.
         */
        public static String getCardId(Builder builder) {
            return builder.CardId;
        }

        public static String getCardType(Builder builder) {
            return builder.CardType;
        }

        public static String getCashNo(Builder builder) {
            return builder.CashNo;
        }

        public static String getCurBranchId(Builder builder) {
            return builder.CurBranchId;
        }

        public static String getMemo(Builder builder) {
            return builder.Memo;
        }

        public static String getMobilePhone(Builder builder) {
            return builder.MobilePhone;
        }

        public static String getOperId(Builder builder) {
            return builder.OperId;
        }

        public static String getVipBirthDate(Builder builder) {
            return builder.VipBirthDate;
        }

        public static String getVipName(Builder builder) {
            return builder.VipName;
        }

        public static String getVipSex(Builder builder) {
            return builder.VipSex;
        }

        /**
         * Each setter returns this so calls can be chained. Setting the same value twice keeps
         * only the last one.
         */
        public Builder CardId(String CardId) {
            this.CardId = CardId;
            return this;
        }

        public Builder CardType(String CardType) {
            this.CardType = CardType;
            return this;
        }

        public Builder CashNo(String CashNo) {
            this.CashNo = CashNo;
            return this;
        }

        public Builder CurBranchId(String CurBranchId) {
            this.CurBranchId = CurBranchId;
            return this;
        }

        public Builder Memo(String Memo) {
            this.Memo = Memo;
            return this;
        }

        public Builder MobilePhone(String MobilePhone) {
            this.MobilePhone = MobilePhone;
            return this;
        }

        public Builder OperId(String OperId) {
            this.OperId = OperId;
            return this;
        }

        public Builder VipBirthDate(String VipBirthDate) {
            this.VipBirthDate = VipBirthDate;
            return this;
        }

        public Builder VipName(String VipName) {
            this.VipName = VipName;
            return this;
        }

        public Builder VipSex(String VipSex) {
            this.VipSex = VipSex;
            return this;
        }

        /**
         * Each call yields a new immutable request. Changing the builder afterwards affects only
         * requests built later.
         */
        public InsertVipInfoReq build() {
            return new InsertVipInfoReq(this);
        }
    }
}

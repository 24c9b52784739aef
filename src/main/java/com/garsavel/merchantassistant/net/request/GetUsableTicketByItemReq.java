/*
 * Holds an immutable request to find member tickets usable for a set of items. Callers get an
 * empty Builder from newBuilder and fill it with chained setters. build then passes the builder to
 * the private constructor, which copies each value into a final field. Item entries are mutable
 * ItemsGetTicketBean objects, filled through their setters before being put into the list.
 */
package com.garsavel.merchantassistant.net.request;

import java.util.List;

/**
 * Description  查询所有可使用同一商品的会员券
 */

public class GetUsableTicketByItemReq {

    /**
     * CustId // 消费会员
     * OpenId // 微信ID 或 支付宝 ID 任选
     * UseBranchNo // 使用机构
     * UseCost // 此次消费金额
     * FromOnlineOrOffline  // 线上或线下
     * Items : [{ItemClsNo : "",OfflineItemNo : "",IsDiscount: "",ItemTotalAmount: ""}]
     */
    private final String custid;
    private final String OpenId;
    private final String useBranchNo;
    /**
     * The spend amount is kept as text and nothing here parses or checks it, so its format is
     * whatever the caller passes.
     */
    private final String useCost;
    private final List<ItemsGetTicketBean> items;
    private final String fromOnlineOrOffline;



    /**
     * Reads the builder's fields directly rather than through the static getters. Any value never
     * set on the builder stays null here.
     */
    private GetUsableTicketByItemReq(Builder builder) {
        custid = builder.custid;
        OpenId = builder.OpenId;
        useBranchNo = builder.useBranchNo;
        useCost = builder.useCost;
        // Stores the caller's list reference rather than a copy. Adding to or changing that list
        // after build also changes what this request holds.
        items = builder.items;
        fromOnlineOrOffline = builder.fromOnlineOrOffline;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * One item line in the request. All four values are strings with no validation, and each stays
     * null until its setter is called.
     */
    public static class ItemsGetTicketBean {
        private String IsDiscount;
        private String itemClsNo;
        private String itemTotalAmount;
        private String offlineItemNo;

        public String getIsDiscount() {
            return IsDiscount;
        }

        public String getItemClsNo() {
            return itemClsNo;
        }

        public String getItemTotalAmount() {
            return itemTotalAmount;
        }

        public String getOfflineItemNo() {
            return offlineItemNo;
        }

        public void setIsDiscount(String IsDiscount) {
            this.IsDiscount = IsDiscount;
        }

        public void setItemClsNo(String itemClsNo) {
            this.itemClsNo = itemClsNo;
        }

        public void setItemTotalAmount(String itemTotalAmount) {
            this.itemTotalAmount = itemTotalAmount;
        }

        public void setOfflineItemNo(String offlineItemNo) {
            this.offlineItemNo = offlineItemNo;
        }
    }

    public static final class Builder {
        private String custid;
        private String OpenId;
        private String useBranchNo;
        private String useCost;
        private List<ItemsGetTicketBean> items;
        private String fromOnlineOrOffline;

        private Builder() {
        }

        /**
         * These static accessors read a builder's current values without building a request. Each
         * takes the builder as an argument instead of being an instance method.
         */
        public static String getOpenId(Builder builder) {
            return builder.OpenId;
        }

        public static String getCustid(Builder builder) {
            return builder.custid;
        }

        public static String getFromOnlineOrOffline(Builder builder) {
            return builder.fromOnlineOrOffline;
        }

        /**
         * Returns the raw List type, so callers lose the element type and must cast each element
         * to ItemsGetTicketBean.
         */
        public static List getItems(Builder builder) {
            return builder.items;
        }

        public static String getUseBranchNo(Builder builder) {
            return builder.useBranchNo;
        }

        public static String getUseCost(Builder builder) {
            return builder.useCost;
        }

        /**
         * Each setter returns the same builder so calls can be chained. Calling a setter twice
         * keeps only the last value.
         */
        public Builder OpenId(String val) {
            OpenId = val;
            return this;
        }

        /**
         * Every call creates a new request from the builder's current values, so one builder can
         * produce several requests. Those requests share the same items list reference.
         */
        public GetUsableTicketByItemReq build() {
            return new GetUsableTicketByItemReq(this);
        }

        public Builder custid(String val) {
            custid = val;
            return this;
        }

        public Builder fromOnlineOrOffline(String fromOnlineOrOffline) {
            this.fromOnlineOrOffline = fromOnlineOrOffline;
            return this;
        }

        public Builder items(List<ItemsGetTicketBean> val) {
            items = val;
            return this;
        }

        public Builder useBranchNo(String val) {
            useBranchNo = val;
            return this;
        }

        public Builder useCost(String val) {
            useCost = val;
            return this;
        }
    }
}

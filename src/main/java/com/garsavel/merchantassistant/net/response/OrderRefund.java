/*
 * Serializable record of one order refund. It holds ids for the refund, order, store and admin,
 * plus the refund type, money, reasons and timestamps. Every top-level value, money included, is a
 * string passed through a plain getter and setter without checks. The refunded items appear twice:
 * as the raw string orderItemRefundVoList and as the typed list orderItemRefundVoLists of nested
 * OrderItemRefund objects. Nothing in the class fills one from the other, so callers choose which
 * one to use and keep them in step.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes it, and older serialized copies then fail to load with
 * InvalidClassException.
 */
public class OrderRefund implements Serializable {

    private String id;
    private String orderId;
    private String thirdOrderId;
    private String shopReceiptAmount;
    private String type;
    /**
     * Money amounts are strings, so they must be parsed before any arithmetic. A null or
     * non-numeric value makes the standard number parsers throw.
     */
    private String money;
    private String reason;
    private String shopReason;
    private String effective;
    private String storeId;
    private String shopAdminId;
    private String createTime;
    private String modifyTime;
    private String orderItemRefundVoList;
    private String wmTypeId;
    private String total;
    private String foodDetail;
    private String totalMoney;
    /**
     * Starts as an empty ArrayList, so the getter returns an empty list rather than null until the
     * setter replaces it. Passing null to the setter brings null back.
     */
    private List<OrderItemRefund> orderItemRefundVoLists = new ArrayList<OrderItemRefund>();

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getThirdOrderId() {
        return thirdOrderId;
    }

    public String getShopReceiptAmount() {
        return shopReceiptAmount;
    }

    public String getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public String getReason() {
        return reason;
    }

    public String getShopReason() {
        return shopReason;
    }

    public String getEffective() {
        return effective;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getShopAdminId() {
        return shopAdminId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getOrderItemRefundVoList() {
        return orderItemRefundVoList;
    }

    public String getWmTypeId() {
        return wmTypeId;
    }

    public String getTotal() {
        return total;
    }

    public String getFoodDetail() {
        return foodDetail;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setThirdOrderId(String thirdOrderId) {
        this.thirdOrderId = thirdOrderId;
    }

    public void setShopReceiptAmount(String shopReceiptAmount) {
        this.shopReceiptAmount = shopReceiptAmount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setShopReason(String shopReason) {
        this.shopReason = shopReason;
    }

    public void setEffective(String effective) {
        this.effective = effective;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setShopAdminId(String shopAdminId) {
        this.shopAdminId = shopAdminId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setOrderItemRefundVoList(String orderItemRefundVoList) {
        this.orderItemRefundVoList = orderItemRefundVoList;
    }

    public void setWmTypeId(String wmTypeId) {
        this.wmTypeId = wmTypeId;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setFoodDetail(String foodDetail) {
        this.foodDetail = foodDetail;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this refund's list.
     */
    public List<OrderItemRefund> getOrderItemRefundVoLists() {
        return orderItemRefundVoLists;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through here too.
     */
    public void setOrderItemRefundVoLists(List<OrderItemRefund> orderItemRefundVoLists) {
        this.orderItemRefundVoLists = orderItemRefundVoLists;
    }

    /**
     * An inner class, not a static one, so each item carries a hidden reference to an enclosing
     * OrderRefund and must be built as refund.new OrderItemRefund(). Java serialization of an item
     * also writes that enclosing refund, including its whole item list.
     */
    public class OrderItemRefund implements Serializable {
        /**
         * count and boxNum are int and default to 0. refundPrice, boxPrice and foodPrice are
         * double, while originFoodPrice is a string, so originFoodPrice must be parsed before it
         * is combined with the others.
         */
        private int count;
        private String id;
        private String spec;
        private String skuId;
        private String appFoodCode;
        private String appSkuId;
        private String foodName;
        private String foodProperty;
        /**
         * Stored as a double. For an item with count 2 and refundPrice 3.5, a caller's total would
         * be 7.0, but this class computes no totals itself.
         */
        private double refundPrice;
        private String originFoodPrice;
        private double boxPrice;
        private double foodPrice;
        private int boxNum;
        private String orderId;
        private String refundId;

        public int getCount() {
            return count;
        }

        public String getId() {
            return id;
        }

        public String getSpec() {
            return spec;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getAppFoodCode() {
            return appFoodCode;
        }

        public String getAppSkuId() {
            return appSkuId;
        }

        public String getFoodName() {
            return foodName;
        }

        public String getFoodProperty() {
            return foodProperty;
        }

        public double getRefundPrice() {
            return refundPrice;
        }

        public String getOriginFoodPrice() {
            return originFoodPrice;
        }

        public double getBoxPrice() {
            return boxPrice;
        }

        public double getFoodPrice() {
            return foodPrice;
        }

        public int getBoxNum() {
            return boxNum;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getRefundId() {
            return refundId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setAppFoodCode(String appFoodCode) {
            this.appFoodCode = appFoodCode;
        }

        public void setAppSkuId(String appSkuId) {
            this.appSkuId = appSkuId;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public void setFoodProperty(String foodProperty) {
            this.foodProperty = foodProperty;
        }

        public void setRefundPrice(double refundPrice) {
            this.refundPrice = refundPrice;
        }

        public void setOriginFoodPrice(String originFoodPrice) {
            this.originFoodPrice = originFoodPrice;
        }

        public void setBoxPrice(double boxPrice) {
            this.boxPrice = boxPrice;
        }

        public void setFoodPrice(double foodPrice) {
            this.foodPrice = foodPrice;
        }

        public void setBoxNum(int boxNum) {
            this.boxNum = boxNum;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setRefundId(String refundId) {
            this.refundId = refundId;
        }
    }
}

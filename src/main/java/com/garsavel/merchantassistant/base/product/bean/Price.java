/*
 * A mutable holder for one item's price figures, kept as strings, plus a double unit factor. Six
 * prices start as "0", so they read as zero before any setter runs, while the three VIP prices
 * start as null.
 */
package com.garsavel.merchantassistant.base.product.bean;

public class Price {
    private String ActualPrice = "0";
    private String OriginalPrice = "0";
    private String PurchasePrice = "0";
    private String DeliveryPrice = "0";
    private String RetailPrice = "0";
    private String SalesPrice = "0";
    /**
     * Unlike the prices above, the three VIP prices have no default and read as null until their
     * setters run.
     */
    private String VipPrice;
    private String VipPrice2;
    private String VipPrice3;
    /**
     * Starts at 1.0 rather than the type's default of 0.
     */
    private double UnitFactor = 1.0d;

    public String getActualPrice() {
        return ActualPrice;
    }

    public String getDeliveryPrice() {
        return DeliveryPrice;
    }

    public String getOriginalPrice() {
        return OriginalPrice;
    }

    public String getPurchasePrice() {
        return PurchasePrice;
    }

    public String getRetailPrice() {
        return RetailPrice;
    }

    public String getSalesPrice() {
        return SalesPrice;
    }

    public double getUnitFactor() {
        return UnitFactor;
    }

    public String getVipPrice() {
        return VipPrice;
    }

    public String getVipPrice2() {
        return VipPrice2;
    }

    public String getVipPrice3() {
        return VipPrice3;
    }

    /**
     * A null argument is stored as is and replaces the "0" default, so the string getters can
     * return null after a set.
     */
    public void setActualPrice(String actualPrice) {
        ActualPrice = actualPrice;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        DeliveryPrice = deliveryPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        OriginalPrice = originalPrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        PurchasePrice = purchasePrice;
    }

    public void setRetailPrice(String retailPrice) {
        RetailPrice = retailPrice;
    }

    public void setSalesPrice(String salesPrice) {
        SalesPrice = salesPrice;
    }

    /**
     * Accepts any double, zero and negatives included; nothing here checks the value.
     */
    public void setUnitFactor(double unitFactor) {
        UnitFactor = unitFactor;
    }

    public void setVipPrice(String vipPrice) {
        VipPrice = vipPrice;
    }

    public void setVipPrice2(String vipPrice2) {
        VipPrice2 = vipPrice2;
    }

    public void setVipPrice3(String vipPrice3) {
        VipPrice3 = vipPrice3;
    }
}

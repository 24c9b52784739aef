package com.garsavel.merchantassistant.base.product.bean;

/**
 * Prices are kept as strings. The six main prices start at "0", so unset ones read as zero. The
 * three VIP prices start as null and need a null check before parsing.
 */
public class Price {
    private String ActualPrice = "0";
    private String OriginalPrice = "0";
    private String PurchasePrice = "0";
    private String DeliveryPrice = "0";
    private String RetailPrice = "0";
    private String SalesPrice = "0";
    private String VipPrice;
    private String VipPrice2;
    private String VipPrice3;
    /**
     * Defaults to 1.0, so multiplying by an unset factor changes nothing. setUnitFactor accepts
     * zero or negative values without checks.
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
     * Setters store whatever string they get, including null or non-numeric text, so the "0"
     * defaults hold only until overwritten.
     */
    public void setActualPrice(String str) {
        ActualPrice = str;
    }

    public void setDeliveryPrice(String str) {
        DeliveryPrice = str;
    }

    public void setOriginalPrice(String str) {
        OriginalPrice = str;
    }

    public void setPurchasePrice(String str) {
        PurchasePrice = str;
    }

    public void setRetailPrice(String str) {
        RetailPrice = str;
    }

    public void setSalesPrice(String str) {
        SalesPrice = str;
    }

    public void setUnitFactor(double d) {
        UnitFactor = d;
    }

    public void setVipPrice(String str) {
        VipPrice = str;
    }

    public void setVipPrice2(String str) {
        VipPrice2 = str;
    }

    public void setVipPrice3(String str) {
        VipPrice3 = str;
    }
}

/*
 * Holds one line of a sales detail: item and SKU names, picture, unit and spec, sale and real
 * prices and amounts, a quantity, several discount values and a cart id. Implements Serializable
 * so instances can be passed as serialized data. Fields are read and set only through plain
 * accessors, and parseSaleQty is the only member that transforms a value.
 */
package com.garsavel.merchantassistant.db.bean;

import java.io.Serializable;

public class DetailList implements Serializable {

    private String Pic;
    private String ItemName;
    private String SkuName;
    private String Unit;
    private double SalePrice;
    private double SaleQty;
    private double RealAmt;
    private double SpecialsDiscount;
    private double VipDiscount;
    /**
     * Some discount-related values are doubles, while TicketDiscount and
     * DiscountAndReductionAmount are strings; nothing here converts between them.
     */
    private String TicketDiscount;
    private String ItemSubNo;
    private String spec;
    private String DiscountAndReductionAmount;
    /**
     * RealPrice and SaleAmt are set independently of SalePrice and SaleQty, and no member computes
     * one from the others.
     */
    private double RealPrice;
    private double SaleAmt;
    /**
     * Exposed as getCartId and setCartId despite the lowercase field name.
     */
    private int cartid;
    private String foodProperty;

    public int getCartId() {
        return cartid;
    }

    public String getDiscountAndReductionAmount() {
        return DiscountAndReductionAmount;
    }

    public String getFoodProperty() {
        return foodProperty;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getItemSubNo() {
        return ItemSubNo;
    }

    public String getPic() {
        return Pic;
    }

    public double getRealAmt() {
        return RealAmt;
    }

    public double getRealPrice() {
        return RealPrice;
    }

    public double getSaleAmt() {
        return SaleAmt;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public double getSaleQty() {
        return SaleQty;
    }

    public String getSkuName() {
        return SkuName;
    }

    public String getSpec() {
        return spec;
    }

    public double getSpecialsDiscount() {
        return SpecialsDiscount;
    }

    public String getTicketDiscount() {
        return TicketDiscount;
    }

    public String getUnit() {
        return Unit;
    }

    public double getVipDiscount() {
        return VipDiscount;
    }

    public int parseSaleQty() {
        // Truncates toward zero instead of rounding: 2.7 gives 2 and -1.5 gives -1. NaN gives 0,
        // and values past int range saturate at Integer.MAX_VALUE or Integer.MIN_VALUE.
        return (int) SaleQty;
    }

    public void setCartId(int cartid) {
        this.cartid = cartid;
    }

    public void setDiscountAndReductionAmount(String DiscountAndReductionAmount) {
        this.DiscountAndReductionAmount = DiscountAndReductionAmount;
    }

    public void setFoodProperty(String foodProperty) {
        this.foodProperty = foodProperty;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public void setItemSubNo(String ItemSubNo) {
        this.ItemSubNo = ItemSubNo;
    }

    public void setPic(String Pic) {
        this.Pic = Pic;
    }

    public void setRealAmt(double RealAmt) {
        this.RealAmt = RealAmt;
    }

    public void setRealPrice(double RealPrice) {
        this.RealPrice = RealPrice;
    }

    public void setSaleAmt(double SaleAmt) {
        this.SaleAmt = SaleAmt;
    }

    public void setSalePrice(double SalePrice) {
        this.SalePrice = SalePrice;
    }

    /**
     * Stored as a double so fractional quantities are kept; only parseSaleQty drops the fraction.
     */
    public void setSaleQty(double SaleQty) {
        this.SaleQty = SaleQty;
    }

    public void setSkuName(String SkuName) {
        this.SkuName = SkuName;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setSpecialsDiscount(double SpecialsDiscount) {
        this.SpecialsDiscount = SpecialsDiscount;
    }

    public void setTicketDiscount(String TicketDiscount) {
        this.TicketDiscount = TicketDiscount;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public void setVipDiscount(double VipDiscount) {
        this.VipDiscount = VipDiscount;
    }
}

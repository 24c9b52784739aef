/*
 * Serializable counter item row with a name, id, sub-number, unit, lifecycle flag and two prices,
 * read through getters and mostly written through setters.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

public class GetCounterItemListResp implements Serializable {

    private static final long serialVersionUID = 635492786418984570L;
    private String ItemName;
    /**
     * Prices are doubles, so decimal values such as 0.1 are stored only approximately.
     */
    private double SalePrice;
    /**
     * Has a getter but no setter, so only deserialization or reflection can give it a value other
     * than 0.0.
     */
    private double MinSalePrice;
    private String ItemSubno;
    private String ItemId;
    private String UnitNo;
    private String LifecycleFlag;

    /**
     * Static, so it returns the class constant rather than anything tied to an instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getItemId() {
        return ItemId;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getItemSubno() {
        return ItemSubno;
    }

    public String getLifecycleFlag() {
        return LifecycleFlag;
    }

    public double getMinSalePrice() {
        return MinSalePrice;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public String getUnitNo() {
        return UnitNo;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public void setItemSubno(String itemSubno) {
        ItemSubno = itemSubno;
    }

    public void setLifecycleFlag(String lifecycleFlag) {
        LifecycleFlag = lifecycleFlag;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    public void setUnitNo(String unitNo) {
        UnitNo = unitNo;
    }
}

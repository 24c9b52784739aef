/*
 * Read-only holder for one item's stock quantity, recent sales quantity, last purchase price and
 * shelf number. Nothing in the class assigns these fields, so a new instance holds 0.0 and null.
 */
package com.garsavel.merchantassistant.bean;

/**
 * @description: 显示商品的现有库存、过去几天的售卖数量、最新的一次进价
 **/
public class ItemStockInfoBean {

    private double FewDaysSellQty;
    private String LastPurchasePrice;
    private String ShelfNo;
    private double StockQty;

    public double getFewDaysSellQty() {
        return FewDaysSellQty;
    }

    public String getLastPurchasePrice() {
        return LastPurchasePrice;
    }

    public String getShelfNo() {
        return ShelfNo;
    }

    public double getStockQty() {
        return StockQty;
    }
}

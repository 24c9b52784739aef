/*
 * Holds one goods summary row for a branch: item identity, requested and stock quantities, a sale
 * price, and a unit with its conversion factor. The three quantity-like values are doubles while
 * the price stays a string, so sums over rows need parsing only for the price. The class is
 * Serializable with an explicit version number.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

public class GoodSummaryBean implements Serializable {
    /**
     * Changing this number makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 24L;
    private String BranchId;
    private String BranchName;
    private String ItemId;
    private String ItemName;
    private String ItemSubno;
    /**
     * Defaults to 0.0 when unset, so a missing request quantity reads as zero.
     */
    private double RequestQty;
    private String SalePrice;
    private double StockQty;
    /**
     * UnitFactor is stored as given, and nothing here applies it to RequestQty or StockQty. A zero
     * value is not rejected, so any division by it needs a zero check by the caller.
     */
    private double UnitFactor;
    private String UnitNo;

    public String getBranchId() {
        return this.BranchId;
    }

    public String getBranchName() {
        return this.BranchName;
    }

    public String getItemId() {
        return this.ItemId;
    }

    public String getItemName() {
        return this.ItemName;
    }

    public String getItemSubno() {
        return this.ItemSubno;
    }

    public double getRequestQty() {
        return this.RequestQty;
    }

    public String getSalePrice() {
        return this.SalePrice;
    }

    public double getStockQty() {
        return this.StockQty;
    }

    public double getUnitFactor() {
        return this.UnitFactor;
    }

    public String getUnitNo() {
        return this.UnitNo;
    }

    public void setBranchId(String branchId) {
        this.BranchId = branchId;
    }

    public void setBranchName(String branchName) {
        this.BranchName = branchName;
    }

    public void setItemId(String itemId) {
        this.ItemId = itemId;
    }

    public void setItemName(String itemName) {
        this.ItemName = itemName;
    }

    public void setItemSubno(String itemSubno) {
        this.ItemSubno = itemSubno;
    }

    public void setRequestQty(double requestQty) {
        this.RequestQty = requestQty;
    }

    public void setSalePrice(String salePrice) {
        this.SalePrice = salePrice;
    }

    public void setStockQty(double stockQty) {
        this.StockQty = stockQty;
    }

    public void setUnitFactor(double unitFactor) {
        this.UnitFactor = unitFactor;
    }

    public void setUnitNo(String unitNo) {
        this.UnitNo = unitNo;
    }
}

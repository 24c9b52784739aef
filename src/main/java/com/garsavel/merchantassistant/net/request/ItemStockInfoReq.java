/*
 * Stock lookup request for one item at one branch, with an optional unit factor. It offers three
 * constructors plus setters for filling it in.
 */
package com.garsavel.merchantassistant.net.request;

public class ItemStockInfoReq extends RowBaseReq {

    /**
     * BranchId : 机构ID
     * ItemId : 商品ID
     */
    private String BranchId;
    private String ItemId;
    /**
     * A primitive double, so it is 0.0 rather than null when a constructor without it is used.
     */
    private double UnitFactor;

    /**
     * Leaves both ids null and UnitFactor at 0.0 until the setters run.
     */
    public ItemStockInfoReq() {
    }

    public String getBranchId() {
        return BranchId;
    }

    public String getItemId() {
        return ItemId;
    }

    public double getUnitFactor() {
        return UnitFactor;
    }

    public void setBranchId(String BranchId) {
        this.BranchId = BranchId;
    }

    public void setItemId(String ItemId) {
        this.ItemId = ItemId;
    }

    public void setUnitFactor(double UnitFactor) {
        this.UnitFactor = UnitFactor;
    }

    /**
     * Sets only the ids, so UnitFactor stays 0.0.
     */
    public ItemStockInfoReq(String branchId, String itemId) {
        BranchId = branchId;
        ItemId = itemId;
    }

    public ItemStockInfoReq(String branchId, String itemId, double unitFactor) {
        BranchId = branchId;
        ItemId = itemId;
        UnitFactor = unitFactor;
    }
}

/*
 * Describes one stock entry: item identity, barcode, unit, a pool flag, sale price and stock
 * quantity, plus a flow id and branch data. Every value, including price and quantity, is kept as
 * text, so callers must parse them before doing arithmetic.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

/**
 * <p>
 * 盘点的库存项
 */
public class StockBean implements Serializable {

    /**
     * A fixed id; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 23L;

    /**
     * These seven fields are public, so they can be read or written directly as well as through
     * the accessors below, which touch the same storage.
     */
    public String ItemId;
    public String SalePrice;
    public String Barcode;
    public String ItemName;
    public String UnitNo;
    public String PoolFlag;
    public String StockQty;


    /**
     * Only these three are private and reachable solely through their getters and setters.
     */
    private String FlowId;
    private String BranchName;
    private String BranchId;

    public String getBarcode() {
        return Barcode;
    }

    public String getBranchId() {
        return BranchId;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getFlowId() {
        return FlowId;
    }

    public String getItemId() {
        return ItemId;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getPoolFlag() {
        return PoolFlag;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public String getStockQty() {
        return StockQty;
    }

    public String getUnitNo() {
        return UnitNo;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public void setFlowId(String flowId) {
        FlowId = flowId;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public void setPoolFlag(String poolFlag) {
        PoolFlag = poolFlag;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public void setStockQty(String stockQty) {
        StockQty = stockQty;
    }

    public void setUnitNo(String unitNo) {
        UnitNo = unitNo;
    }
}

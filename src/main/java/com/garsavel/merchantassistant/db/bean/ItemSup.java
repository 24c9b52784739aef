/*
 * Holds one item-supplier row: item id, barcode, supplier id and branch id, a purchase price kept
 * as text, three text flags, and a nullable Long id that ItemSupDao uses as the table key.
 * ItemSupDao builds instances through the nine-argument constructor or fills empty ones through
 * the setters, so the constructor's parameter order must follow the DAO's column order.
 */
package com.garsavel.merchantassistant.db.bean;

import java.io.Serializable;

public class ItemSup extends BaseDBBean implements Serializable {
    /**
     * The fixed serial version keeps serialized instances readable across builds as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -6959257193518724495L;
    private Long id;
    private String ItemId;
    private String Barcode;
    private String SupId;
    private String BranchId;
    /**
     * The price is a String, so callers must parse it before doing arithmetic; the DAO stores it
     * unchanged in a TEXT column.
     */
    private String PurchasePrice;
    private String PrimarySupplierFlag;
    private String SaleWay;
    private String StockFlag;

    public long getTotalCount() {
        return TotalCount;
    }

    private long TotalCount;

    /**
     * Arguments follow ItemSupDao's column order: id, ItemId, Barcode, SupId, BranchId,
     * PurchasePrice, PrimarySupplierFlag, SaleWay, StockFlag. Swapping two of the String arguments
     * still compiles but puts values in the wrong columns.
     */
    public ItemSup(Long id, String itemId, String barcode, String supId, String branchId, String purchasePrice, String primarySupplierFlag, String saleWay, String stockFlag) {
        this.id = id;
        ItemId = itemId;
        Barcode = barcode;
        SupId = supId;
        BranchId = branchId;
        PurchasePrice = purchasePrice;
        PrimarySupplierFlag = primarySupplierFlag;
        SaleWay = saleWay;
        StockFlag = stockFlag;
    }

    /**
     * Creates an empty instance with all fields null, for the DAO or other callers to fill through
     * the setters.
     */
    public ItemSup() {
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getBranchId() {
        return BranchId;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemId() {
        return ItemId;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public String getPrimarySupplierFlag() {
        return PrimarySupplierFlag;
    }

    public void setPrimarySupplierFlag(String primarySupplierFlag) {
        PrimarySupplierFlag = primarySupplierFlag;
    }

    public String getPurchasePrice() {
        return PurchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        PurchasePrice = purchasePrice;
    }

    public String getSaleWay() {
        return SaleWay;
    }

    public void setSaleWay(String saleWay) {
        SaleWay = saleWay;
    }

    public String getStockFlag() {
        return StockFlag;
    }

    public void setStockFlag(String stockFlag) {
        StockFlag = stockFlag;
    }

    public String getSupId() {
        return SupId;
    }

    public void setSupId(String supId) {
        SupId = supId;
    }

    /**
     * ItemSupDao.updateKeyAfterInsert passes a primitive long rowid, so Java picks this overload
     * over setId(Long) and the value is boxed into the id field. readEntity's conditional
     * expression has type Long, so it goes to the other overload.
     */
    public void setId(long id) {
        this.id = id;
    }
}

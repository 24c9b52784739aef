/*
 * Holds one product's details as strings: barcode, names, several prices, stock figures, state,
 * size, memo, supplier, shelf position and delivery price. Getters and setters pass values through
 * unchanged. The barcode has two accessor pairs, BarCode and Barcode, that read and write the same
 * field, so either spelling sees the other's writes. DeliveryPrice, Memo, State and the three
 * per-location stock figures have getters but no setters, so they stay null unless written
 * directly. The class is Serializable.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

/**
 *         商品信息
 */
public class GoodsInfoBean implements Serializable {
    /**
     * The version number ties serialized instances to this class layout; changing it breaks
     * reading older ones.
     */
    private static final long serialVersionUID = 16l;
    private String BarCode;
    private String ItemId;
    private String ItemName;
    private String ItemClsName;
    private String SalePrice;// 售价
    private String PurchasePrice;// 进货价
    private String PfPrice;// 批发价
    private String VipPrice;// 会员价
    /**
     * StockQty is separate from StockQtys below; neither is derived from the other here.
     */
    private String StockQty;
    private String State;
    private String UnitNo;

    /**
     * None of these three location stock figures is computed from the others here. As strings,
     * they must be parsed before comparing or subtracting.
     */
    private String SaleStockQty; // 销售商品指定仓位可用库存数量
    private String WaitStockQty; // 销售商品指定仓位已下单未提交的数量
    private String StockQtys; // 销售商品指定仓位的总库存
    private String ItemSize; // 规格
    private String Memo;  //备注
    private String SupName; //供应商
    private String ShelfNo; // 商品位置
    private String DeliveryPrice;

    /**
     * An explicit no-argument constructor, so instances can be created empty and filled through
     * setters.
     */
    public GoodsInfoBean() {
    }

    public String getBarCode() {
        return BarCode;
    }

    /**
     * Reads the same field as getBarCode. Keep both names unless every caller uses the same one.
     */
    public String getBarcode() {
        return BarCode;
    }

    public String getDeliveryPrice() {
        return DeliveryPrice;
    }

    public String getItemClsName() {
        return ItemClsName;
    }

    public String getItemId() {
        return ItemId;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getItemSize() {
        return ItemSize;
    }

    public String getMemo() {
        return Memo;
    }

    public String getPfPrice() {
        return PfPrice;
    }

    public String getPurchasePrice() {
        return PurchasePrice;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public String getSaleStockQty() {
        return SaleStockQty;
    }

    public String getShelfNo() {
        return ShelfNo;
    }

    public String getState() {
        return State;
    }

    public String getStockQty() {
        return StockQty;
    }

    public String getStockQtys() {
        return StockQtys;
    }

    public String getSupName() {
        return SupName;
    }

    public String getUnitNo() {
        return UnitNo;
    }

    public String getVipPrice() {
        return VipPrice;
    }

    public String getWaitStockQty() {
        return WaitStockQty;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public void setBarcode(String barcode) {
        BarCode = barcode;
    }

    /**
     * The parameter has the field's exact name, so this. is needed; without it the assignment
     * would write the parameter to itself.
     */
    public void setItemClsName(String ItemClsName) {
        this.ItemClsName = ItemClsName;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public void setItemSize(String itemSize) {
        ItemSize = itemSize;
    }

    public void setPfPrice(String pfPrice) {
        PfPrice = pfPrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        PurchasePrice = purchasePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public void setShelfNo(String shelfNo) {
        ShelfNo = shelfNo;
    }

    public void setStockQty(String stockQty) {
        StockQty = stockQty;
    }

    public void setSupName(String supName) {
        this.SupName = supName;
    }

    public void setUnitNo(String unitNo) {
        UnitNo = unitNo;
    }

    public void setVipPrice(String vipPrice) {
        VipPrice = vipPrice;
    }

}

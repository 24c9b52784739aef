/*
 * Plain bean for one item unit's prices at one branch, carrying a database id plus ItemId,
 * BranchId, Barcode and UnitNo, with a getter and setter per field and no logic of its own.
 * Purchase, sales and retail prices are strings, while the three VipPrice values are primitive
 * doubles, which ItemUnitBranchPriceDao stores in NOT NULL REAL columns. The no-argument
 * constructor leaves the id and strings null and the VipPrice values at 0.0.
 */
package com.garsavel.merchantassistant.db.bean;

/**
 * 商品在指定分店的商品规格单位的价格信息
 */
public class ItemUnitBranchPrice extends BaseDBBean {

    //数据库主键
    private Long id;
    private String ItemId;
    private String BranchId;
    private String Barcode;
    private String PurchasePrice;
    private String SalesPrice;
    private String RetailPrice;
    private String UnitNo;
    /**
     * Primitive doubles, so an unset VIP price reads as 0.0, never null; this matches the NOT NULL
     * columns the DAO creates.
     */
    private double VipPrice;
    private double VipPrice2;
    private double VipPrice3;

    /**
     * Parameter order follows the DAO's column order, which readEntity relies on when it calls
     * this constructor.
     */
    public ItemUnitBranchPrice(Long id, String ItemId, String BranchId, String Barcode,
                               String PurchasePrice, String SalesPrice, String RetailPrice, String UnitNo,
                               double VipPrice, double VipPrice2, double VipPrice3) {
        this.id = id;
        this.ItemId = ItemId;
        this.BranchId = BranchId;
        this.Barcode = Barcode;
        this.PurchasePrice = PurchasePrice;
        this.SalesPrice = SalesPrice;
        this.RetailPrice = RetailPrice;
        this.UnitNo = UnitNo;
        this.VipPrice = VipPrice;
        this.VipPrice2 = VipPrice2;
        this.VipPrice3 = VipPrice3;
    }

    public ItemUnitBranchPrice() {
    }

    /**
     * Primitive overload; the value is boxed into the Long field, so the id is set and non-null
     * after this call.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getBarcode() {
        return Barcode;
    }

    public String getBranchId() {
        return BranchId;
    }

    public Long getId() {
        return id;
    }

    public String getItemId() {
        return ItemId;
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

    public String getUnitNo() {
        return UnitNo;
    }

    public double getVipPrice() {
        return VipPrice;
    }

    public double getVipPrice2() {
        return VipPrice2;
    }

    public double getVipPrice3() {
        return VipPrice3;
    }

    public void setBarcode(String Barcode) {
        this.Barcode = Barcode;
    }

    public void setBranchId(String BranchId) {
        this.BranchId = BranchId;
    }

    /**
     * Accepts null, which the DAO's hasKey reads as having no key.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setItemId(String ItemId) {
        this.ItemId = ItemId;
    }

    public void setPurchasePrice(String PurchasePrice) {
        this.PurchasePrice = PurchasePrice;
    }

    public void setRetailPrice(String RetailPrice) {
        this.RetailPrice = RetailPrice;
    }

    public void setSalesPrice(String SalesPrice) {
        this.SalesPrice = SalesPrice;
    }

    public void setUnitNo(String UnitNo) {
        this.UnitNo = UnitNo;
    }

    public void setVipPrice(double VipPrice) {
        this.VipPrice = VipPrice;
    }

    public void setVipPrice2(double VipPrice2) {
        this.VipPrice2 = VipPrice2;
    }

    public void setVipPrice3(double VipPrice3) {
        this.VipPrice3 = VipPrice3;
    }
}

/*
 * Holds one row of the ItemBranchPrice table: an item's unit and prices for a branch and barcode,
 * plus three VIP prices. ItemBranchPriceDao builds instances through the eleven-argument
 * constructor when reading rows and calls the getters when binding statements, so fields,
 * constructor parameters and DAO columns share one order. The three VIP prices are primitive
 * doubles and cannot be null, while every other field can be.
 */
package com.garsavel.merchantassistant.db.bean;

public class ItemBranchPrice extends BaseDBBean{
  private Long id;
  private String ItemId; 
  private String BranchId;
  private String Barcode;
  /**
   * Purchase, sales and retail prices are kept as text, not numbers; the DAO stores them in
   * nullable TEXT columns, so any arithmetic needs parsing first.
   */
  private String PurchasePrice;
  private String SalesPrice;
  private String RetailPrice;
  private String UnitNo;
  /**
   * The VIP prices map to REAL NOT NULL columns; an instance made with the no-argument constructor
   * persists 0.0 for each unless set.
   */
  private double VipPrice;
  private double VipPrice2;
  private double VipPrice3;
  /**
   * Parameter order must match ItemBranchPriceDao.readEntity, which passes cursor columns offset+0
   * through offset+10 by position.
   */
  public ItemBranchPrice(Long id, String ItemId, String BranchId,
          String Barcode, String PurchasePrice, String SalesPrice,
          String RetailPrice, String UnitNo, double VipPrice, double VipPrice2,
          double VipPrice3) {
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
  public ItemBranchPrice() {
  }
  public Long getId() {
      return this.id;
  }
  public void setId(Long id) {
      this.id = id;
  }
  public String getItemId() {
      return this.ItemId;
  }
  public void setItemId(String ItemId) {
      this.ItemId = ItemId;
  }
  public String getBranchId() {
      return this.BranchId;
  }
  public void setBranchId(String BranchId) {
      this.BranchId = BranchId;
  }
  public String getBarcode() {
      return this.Barcode;
  }
  public void setBarcode(String Barcode) {
      this.Barcode = Barcode;
  }
  public String getPurchasePrice() {
      return this.PurchasePrice;
  }
  public void setPurchasePrice(String PurchasePrice) {
      this.PurchasePrice = PurchasePrice;
  }
  public String getSalesPrice() {
      return this.SalesPrice;
  }
  public void setSalesPrice(String SalesPrice) {
      this.SalesPrice = SalesPrice;
  }
  public String getRetailPrice() {
      return this.RetailPrice;
  }
  public void setRetailPrice(String RetailPrice) {
      this.RetailPrice = RetailPrice;
  }
  public String getUnitNo() {
      return this.UnitNo;
  }
  public void setUnitNo(String UnitNo) {
      this.UnitNo = UnitNo;
  }
  public double getVipPrice() {
      return this.VipPrice;
  }
  public void setVipPrice(double VipPrice) {
      this.VipPrice = VipPrice;
  }
  public double getVipPrice2() {
      return this.VipPrice2;
  }
  public void setVipPrice2(double VipPrice2) {
      this.VipPrice2 = VipPrice2;
  }
  public double getVipPrice3() {
      return this.VipPrice3;
  }
  public void setVipPrice3(double VipPrice3) {
      this.VipPrice3 = VipPrice3;
  }
/**
 * Overload for primitive long; ItemBranchPriceDao.updateKeyAfterInsert passes a long row id, and
 * Java picks this exact match over setId(Long), boxing the value into the field.
 */
public void setId(long id) {
    this.id = id;
}
}

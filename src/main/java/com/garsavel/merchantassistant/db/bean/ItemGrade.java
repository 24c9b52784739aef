/*
 * Holds one item record: item id, barcode, name, unit number and factor, several prices held as
 * strings, a deletion flag, an optional pack id and a Long id. It has no logic of its own and can
 * be filled by Gson from JSON, where the barcode arrives under the key Barcode.
 */
package com.garsavel.merchantassistant.db.bean;

import com.google.gson.annotations.SerializedName;

public class ItemGrade extends BaseDBBean {
    private String DeletedFlag;
    private Long id;
    private String ItemId;
    /**
     * Gson reads and writes this field under the JSON name Barcode, so a JSON object with
     * "Barcode": "123" sets ItemSubno to "123", and a key named ItemSubno is not matched.
     */
    @SerializedName("Barcode")
    private String ItemSubno;
    private String ItemName;
    private String UnitNo;
    /**
     * These prices are strings and may be null, so callers have to parse them before doing any
     * arithmetic.
     */
    private String SalesPrice;
    private String RetailPrice;
    private String PurchasePrice;
    private String VipPrice;
    private String VipPrice2;
    private String VipPrice3;
    /**
     * A primitive, so never null. The no-argument constructor sets it to 1.0, while the full
     * constructor stores whatever it is given, including 0.
     */
    private double UnitFactor;
    /**
     * A boxed Long, so unlike UnitFactor it can be null.
     */
    private Long ItemPackId;

    /**
     * The argument order differs from the field order: unitFactor comes fifth, straight after
     * itemName, and deletedFlag is second to last. Positional callers must follow this signature,
     * not the field list.
     */
    public ItemGrade(Long id, String itemId, String itemSubno, String itemName, double unitFactor, String unitNo, String salesPrice, String retailPrice, String purchasePrice, String vipPrice, String vipPrice2, String vipPrice3, String deletedFlag, Long itemPackId) {
        this.id = id;
        this.ItemId = itemId;
        this.ItemSubno = itemSubno;
        this.ItemName = itemName;
        this.UnitFactor = unitFactor;
        this.UnitNo = unitNo;
        this.SalesPrice = salesPrice;
        this.RetailPrice = retailPrice;
        this.PurchasePrice = purchasePrice;
        this.VipPrice = vipPrice;
        this.VipPrice2 = vipPrice2;
        this.VipPrice3 = vipPrice3;
        this.DeletedFlag = deletedFlag;
        this.ItemPackId = itemPackId;
    }

    public String getDeletedFlag() {
        return this.DeletedFlag;
    }

    public Long getId() {
        return this.id;
    }

    public String getItemId() {
        return this.ItemId;
    }

    public String getItemName() {
        return this.ItemName;
    }

    public Long getItemPackId() {
        return this.ItemPackId;
    }

    public String getItemSubno() {
        return this.ItemSubno;
    }

    public String getPurchasePrice() {
        return this.PurchasePrice;
    }

    public String getRetailPrice() {
        return this.RetailPrice;
    }

    public String getSalesPrice() {
        return this.SalesPrice;
    }

    public double getUnitFactor() {
        return this.UnitFactor;
    }

    public String getUnitNo() {
        return this.UnitNo;
    }

    public String getVipPrice() {
        return this.VipPrice;
    }

    public String getVipPrice2() {
        return this.VipPrice2;
    }

    public String getVipPrice3() {
        return this.VipPrice3;
    }

    public void setDeletedFlag(String deletedFlag) {
        this.DeletedFlag = deletedFlag;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.ItemId = itemId;
    }

    public void setItemName(String itemName) {
        this.ItemName = itemName;
    }

    public void setItemPackId(Long itemPackId) {
        this.ItemPackId = itemPackId;
    }

    public void setItemSubno(String itemSubno) {
        this.ItemSubno = itemSubno;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.PurchasePrice = purchasePrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.RetailPrice = retailPrice;
    }

    public void setSalesPrice(String salesPrice) {
        this.SalesPrice = salesPrice;
    }

    public void setUnitFactor(double unitFactor) {
        this.UnitFactor = unitFactor;
    }

    public void setUnitNo(String unitNo) {
        this.UnitNo = unitNo;
    }

    public void setVipPrice(String vipPrice) {
        this.VipPrice = vipPrice;
    }

    public void setVipPrice2(String vipPrice2) {
        this.VipPrice2 = vipPrice2;
    }

    public void setVipPrice3(String vipPrice3) {
        this.VipPrice3 = vipPrice3;
    }

    public ItemGrade() {
        // Sets 1.0 instead of the primitive default of 0.0. Gson uses this no-argument
        // constructor, so JSON without a UnitFactor key leaves the factor at 1.0.
        this.UnitFactor = 1.0d;
    }
}

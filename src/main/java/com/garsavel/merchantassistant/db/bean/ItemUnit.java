/*
 * Holds one unit of an item as a plain bean: identifiers, barcode, name, unit code, a conversion
 * factor and several price fields, with a getter and setter for each and a toString that prints
 * them all. Prices are kept as strings, while UnitFactor is a primitive double. Gson reads the
 * barcode from a JSON key named Barcode into ItemSubno. The two constructors differ in their
 * defaults: the no-argument one starts UnitFactor at 1.0, and the full one takes every field
 * except DeliveryPrice, which then stays null until setDeliveryPrice is called.
 */
package com.garsavel.merchantassistant.db.bean;

import app.text.ComposeUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 商品的各规格单位信息
 */
public class ItemUnit extends BaseDBBean {
    //数据库主键
    private Long id;
    // 商品Id
    private String ItemId;
    /**
     * Gson reads and writes this field under the JSON key Barcode instead of ItemSubno, while Java
     * code, getters and toString use the name ItemSubno.
     */
    @SerializedName(value = "Barcode")
    // 商品条码
    private String ItemSubno;

    // 商品名称
    private String ItemName;

    // 商品规格,单位换算系数
    private double UnitFactor;
    // 单位
    private String UnitNo;
    // 零售价
    private String SalesPrice;
    private String RetailPrice;
    // 采购价
    private String PurchasePrice;
    // 会员价
    private String VipPrice;
    private String VipPrice2;
    private String VipPrice3;

    // 配送费用
    private String DeliveryPrice;

    // 删除标识
    private String DeletedFlag;

    // 商品大packId
    private Long ItemPackId;

    // 生鲜分级标识
    private String FreshGradingFlag;


    /**
     * Copies each argument into its field without checks; DeliveryPrice has no parameter, so it is
     * null afterwards, and UnitFactor takes whatever is passed, including 0.
     */
    public ItemUnit(Long id, String ItemId, String ItemSubno, String ItemName,
                    double UnitFactor, String UnitNo, String SalesPrice,
                    String RetailPrice, String PurchasePrice, String VipPrice,
                    String VipPrice2, String VipPrice3, String DeletedFlag,
                    Long ItemPackId, String FreshGradingFlag) {
        this.id = id;
        this.ItemId = ItemId;
        this.ItemSubno = ItemSubno;
        this.ItemName = ItemName;
        this.UnitFactor = UnitFactor;
        this.UnitNo = UnitNo;
        this.SalesPrice = SalesPrice;
        this.RetailPrice = RetailPrice;
        this.PurchasePrice = PurchasePrice;
        this.VipPrice = VipPrice;
        this.VipPrice2 = VipPrice2;
        this.VipPrice3 = VipPrice3;
        this.DeletedFlag = DeletedFlag;
        this.ItemPackId = ItemPackId;
        this.FreshGradingFlag = FreshGradingFlag;
    }

    /**
     * Starting UnitFactor at 1.0 rather than Java's default 0.0 means a unit built this way has a
     * factor of 1 until setUnitFactor changes it; every other field stays null.
     */
    public ItemUnit() {
        UnitFactor = 1.0;
    }


    public String getDeletedFlag() {
        return DeletedFlag;
    }

    public String getDeliveryPrice() {
        return DeliveryPrice;
    }

    public String getFreshGradingFlag() {
        return FreshGradingFlag;
    }

    public Long getId() {
        return id;
    }

    public String getItemId() {
        return ItemId;
    }

    public String getItemName() {
        return ItemName;
    }

    public Long getItemPackId() {
        return ItemPackId;
    }

    public String getItemSubno() {
        return ItemSubno;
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

    /**
     * Primitive, so never null; it is 1.0 for a unit from the no-argument constructor unless
     * changed.
     */
    public double getUnitFactor() {
        return UnitFactor;
    }

    public String getUnitNo() {
        return UnitNo;
    }

    public String getVipPrice() {
        return VipPrice;
    }

    public String getVipPrice2() {
        return VipPrice2;
    }

    public String getVipPrice3() {
        return VipPrice3;
    }

    public void setDeletedFlag(String DeletedFlag) {
        this.DeletedFlag = DeletedFlag;
    }

    public void setDeliveryPrice(String DeliveryPrice) {
        this.DeliveryPrice = DeliveryPrice;
    }

    public void setFreshGradingFlag(String FreshGradingFlag) {
        this.FreshGradingFlag = FreshGradingFlag;
    }

    /**
     * Accepts null, which clears the key.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setItemId(String ItemId) {
        this.ItemId = ItemId;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public void setItemPackId(Long ItemPackId) {
        this.ItemPackId = ItemPackId;
    }

    public void setItemSubno(String ItemSubno) {
        this.ItemSubno = ItemSubno;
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

    public void setUnitFactor(double UnitFactor) {
        this.UnitFactor = UnitFactor;
    }

    public void setUnitNo(String UnitNo) {
        this.UnitNo = UnitNo;
    }

    public void setVipPrice(String VipPrice) {
        this.VipPrice = VipPrice;
    }

    public void setVipPrice2(String VipPrice2) {
        this.VipPrice2 = VipPrice2;
    }

    public void setVipPrice3(String VipPrice3) {
        this.VipPrice3 = VipPrice3;
    }

    @Override
    public String toString() {
        // Lists every field with DeliveryPrice last; string fields are wrapped in single quotes
        // while UnitFactor, id and ItemPackId are not, and null values appended through the
        // StringBuilder show as the text null.
        return ComposeUtils.buildString(new StringBuilder("ItemUnit{id=").append(id)
                .append(", ItemId='").append(ItemId)
                .append("', ItemSubno='").append(ItemSubno)
                .append("', ItemName='").append(ItemName)
                .append("', UnitFactor=").append(UnitFactor)
                .append(", UnitNo='").append(UnitNo)
                .append("', SalesPrice='").append(SalesPrice)
                .append("', RetailPrice='").append(RetailPrice)
                .append("', PurchasePrice='").append(PurchasePrice)
                .append("', VipPrice='").append(VipPrice)
                .append("', VipPrice2='").append(VipPrice2)
                .append("', VipPrice3='").append(VipPrice3)
                .append("', DeletedFlag='").append(DeletedFlag)
                .append("', ItemPackId=").append(ItemPackId)
                .append(", FreshGradingFlag='").append(FreshGradingFlag)
                .append("', DeliveryPrice='"), DeliveryPrice, "'}");
    }

    /**
     * Overload for a primitive id: a call such as setId(5L) picks this one over setId(Long), and
     * the value is boxed into the Long field, so the id is never null after it.
     */
    public void setId(long id) {
        this.id = id;
    }
}

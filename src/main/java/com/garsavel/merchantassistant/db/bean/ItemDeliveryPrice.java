/*
 * Holds one delivery price row: item id, branch id, type, delivery price and discount, plus a Long
 * id. The id is null on a new instance until ItemDeliveryPriceDao.updateKeyAfterInsert sets it
 * after an insert.
 */
package com.garsavel.merchantassistant.db.bean;

public class ItemDeliveryPrice extends BaseDBBean {
    private Long id;
    private String ItemId;
    private String BranchId;
    private String Type;
    /**
     * When the no-argument constructor is used, these primitives start at 0.0 and are never null,
     * matching the NOT NULL REAL columns.
     */
    private double DeliveryPrice;
    private double Discount;

    public String getBranchId() {
        return this.BranchId;
    }

    public double getDeliveryPrice() {
        return this.DeliveryPrice;
    }

    public double getDiscount() {
        return this.Discount;
    }

    public Long getId() {
        return this.id;
    }

    public String getItemId() {
        return this.ItemId;
    }

    public String getType() {
        return this.Type;
    }

    public void setBranchId(String branchId) {
        this.BranchId = branchId;
    }

    public void setDeliveryPrice(double deliveryPrice) {
        this.DeliveryPrice = deliveryPrice;
    }

    public void setDiscount(double discount) {
        this.Discount = discount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.ItemId = itemId;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public ItemDeliveryPrice() {
    }

    /**
     * The arguments must stay in table column order, because ItemDeliveryPriceDao.readEntity
     * passes cursor columns 0 to 5 to this constructor by position.
     */
    public ItemDeliveryPrice(Long id, String itemId, String branchId, String type, double deliveryPrice, double discount) {
        this.id = id;
        this.ItemId = itemId;
        this.BranchId = branchId;
        this.Type = type;
        this.DeliveryPrice = deliveryPrice;
        this.Discount = discount;
    }
}

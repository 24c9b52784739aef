/*
 * Plain entity holding an item id, a sub-number, a price class and a sales price, with an optional
 * Long id. The sales price is a primitive double and so is never null, while the id may be null
 * until one is assigned.
 */
package com.garsavel.merchantassistant.db.bean;

public class ItemSmprice {
    private String ItemId;
    private String ItemSubno;
    private String PriceClass;
    private double SalesPrice;
    private Long id;

    public Long getId() {
        return this.id;
    }

    public String getItemId() {
        return this.ItemId;
    }

    public String getItemSubno() {
        return this.ItemSubno;
    }

    public String getPriceClass() {
        return this.PriceClass;
    }

    public double getSalesPrice() {
        return this.SalesPrice;
    }

    /**
     * Accepts null, which clears the id; the long overload below always stores a non-null boxed
     * value.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.ItemId = itemId;
    }

    public void setItemSubno(String itemSubno) {
        this.ItemSubno = itemSubno;
    }

    public void setPriceClass(String priceClass) {
        this.PriceClass = priceClass;
    }

    public void setSalesPrice(double salesPrice) {
        this.SalesPrice = salesPrice;
    }

    public void setId(long id) {
        this.id = Long.valueOf(id);
    }

    /**
     * Leaves id and all strings null and SalesPrice at 0.0.
     */
    public ItemSmprice() {
    }

    /**
     * Arguments go in the order id, ItemId, ItemSubno, PriceClass, SalesPrice; the two String ids
     * sit next to each other, so swapping them compiles without error.
     */
    public ItemSmprice(Long id, String itemId, String itemSubno, String priceClass, double salesPrice) {
        this.id = id;
        this.ItemId = itemId;
        this.ItemSubno = itemSubno;
        this.PriceClass = priceClass;
        this.SalesPrice = salesPrice;
    }
}

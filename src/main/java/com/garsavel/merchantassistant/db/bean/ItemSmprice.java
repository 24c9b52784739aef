package com.garsavel.merchantassistant.db.bean;

/**
 * SalesPrice is a primitive double, so it reads 0.0 until set and can never be null.
 */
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

    public void setId(Long l) {
        this.id = l;
    }

    public void setItemId(String str) {
        this.ItemId = str;
    }

    public void setItemSubno(String str) {
        this.ItemSubno = str;
    }

    public void setPriceClass(String str) {
        this.PriceClass = str;
    }

    public void setSalesPrice(double d) {
        this.SalesPrice = d;
    }

    /**
     * Overload for a primitive id, boxed when stored. Only setId(Long) can clear the id to null.
     */
    public void setId(long j) {
        this.id = Long.valueOf(j);
    }

    public ItemSmprice() {
    }

    public ItemSmprice(Long l, String str, String str2, String str3, double d) {
        this.id = l;
        this.ItemId = str;
        this.ItemSubno = str2;
        this.PriceClass = str3;
        this.SalesPrice = d;
    }
}

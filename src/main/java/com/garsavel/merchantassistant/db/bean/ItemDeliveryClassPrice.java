/*
 * Holds an item's delivery price and discount under a price class, with type and system-class text
 * and a nullable Long id; it only stores and returns values, with no checks.
 */
package com.garsavel.merchantassistant.db.bean;

public class ItemDeliveryClassPrice extends BaseDBBean{
       private Long id;
       private String ItemId ;  // 商品ID
       private String PriceClass ; // 价格分类
       private String Type  ;
       /**
        * DeliveryPrice and Discount are primitive doubles, so they read 0.0 after the no-argument
        * constructor and can never be null.
        */
       private double DeliveryPrice ; // 配送费
       private double Discount  ; // 折扣
       private String SysClass ;
/**
 * Parameters are taken by position in field order: id, ItemId, PriceClass, Type, DeliveryPrice,
 * Discount, SysClass.
 */
public ItemDeliveryClassPrice(Long id, String ItemId, String PriceClass,
        String Type, double DeliveryPrice, double Discount, String SysClass) {
    this.id = id;
    this.ItemId = ItemId;
    this.PriceClass = PriceClass;
    this.Type = Type;
    this.DeliveryPrice = DeliveryPrice;
    this.Discount = Discount;
    this.SysClass = SysClass;
}
public ItemDeliveryClassPrice() {
}
/**
 * id is a boxed Long and stays null until set.
 */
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
public String getPriceClass() {
    return this.PriceClass;
}
public void setPriceClass(String PriceClass) {
    this.PriceClass = PriceClass;
}
public String getType() {
    return this.Type;
}
public void setType(String Type) {
    this.Type = Type;
}
public double getDeliveryPrice() {
    return this.DeliveryPrice;
}
public void setDeliveryPrice(double DeliveryPrice) {
    this.DeliveryPrice = DeliveryPrice;
}
public double getDiscount() {
    return this.Discount;
}
public void setDiscount(double Discount) {
    this.Discount = Discount;
}
public String getSysClass() {
    return this.SysClass;
}
public void setSysClass(String SysClass) {
    this.SysClass = SysClass;
} 
 
}

/*
 * Holds one line item of an order: identifier and product text fields, box count and box price,
 * and the item's own price and quantity. It does no arithmetic, so any total must be worked out by
 * the caller. Nothing checks that quantity or prices are non-negative.
 */
package com.garsavel.merchantassistant.net.response;

public class XddRetailEntry {
/**
 * Leaves every field at its default, with Strings null, ints 0 and doubles 0.0; the setters fill
 * it.
 */
public XddRetailEntry(){

}
  private String id;
    /**
     *外卖平台第三方的商品code
     */
  private String appFoodCode;
  private String appSkusId;
    /**
     *盒数
      */
  private int boxNum;
    /**
     * 盒价格
      */
  private double boxPrice;
    /**
     *购物车Id
      */
  private int cartId;
  private int foodId;
    /**
     *商品的名字
      */
  private String foodName;
  private String foodProperty;
    /**
     *订单ID
      */
  private int orderId;
    /**
     *商品的价格
      */
  private double price;
    /**
     *商品数量
      */
  private int quantity;
  private String spec;
  private String unit;
  private String upc;

    /**
     * Takes 15 arguments by position in field declaration order, with upc last. Adjacent Strings
     * such as foodName and foodProperty, or spec and unit, still compile if swapped.
     */
    public XddRetailEntry(String id, String appFoodCode, String appSkusId, int boxNum, double boxPrice, int cartId, int foodId, String foodName, String foodProperty, int orderId, double price, int quantity, String spec, String unit,String upc) {
        this.id = id;
        this.appFoodCode = appFoodCode;
        this.appSkusId = appSkusId;
        this.boxNum = boxNum;
        this.boxPrice = boxPrice;
        this.cartId = cartId;
        this.foodId = foodId;
        this.foodName = foodName;
        this.foodProperty = foodProperty;
        this.orderId = orderId;
        // Price and quantity are stored apart and never combined here; price 12.5 with quantity 2
        // gives 25.0 only if the caller multiplies them.
        this.price = price;
        this.quantity = quantity;
        this.spec = spec;
        this.unit = unit;
        this.upc=upc;
    }

    public String getAppFoodCode() {
        return appFoodCode;
    }

    public String getAppSkusId() {
        return appSkusId;
    }

    public int getBoxNum() {
        return boxNum;
    }

    public double getBoxPrice() {
        return boxPrice;
    }

    public int getCartId() {
        return cartId;
    }

    public int getFoodId() {
        return foodId;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getFoodProperty() {
        return foodProperty;
    }

    public String getId() {
        return id;
    }

    /**
     * An int, while XddRetail keeps its id as a String, so comparing the two needs a conversion
     * first.
     */
    public int getOrderId() {
        return orderId;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnit() {
        return unit;
    }

    public void setAppFoodCode(String appFoodCode) {
        this.appFoodCode = appFoodCode;
    }

    public void setAppSkusId(String appSkusId) {
        this.appSkusId = appSkusId;
    }

    public void setBoxNum(int boxNum) {
        this.boxNum = boxNum;
    }

    public void setBoxPrice(double boxPrice) {
        this.boxPrice = boxPrice;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setFoodId(int foodId) {
        this.foodId = foodId;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setFoodProperty(String foodProperty) {
        this.foodProperty = foodProperty;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Unlike the other fields, upc's accessors sit after the rest, but it is filled the same way,
     * by the setter or the constructor's last argument.
     */
    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }
}

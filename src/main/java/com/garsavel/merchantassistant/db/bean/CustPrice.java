/*
 * Holds one customer's price for one item: the item, branch and customer ids, a price type, the
 * price, a discount and a unit, all as strings, plus a Long id.
 */
package com.garsavel.merchantassistant.db.bean;

public class CustPrice extends BaseDBBean {

    private Long id;

    private String ItemId;                    //商品的 ItemId
    private String BranchId;                 //商家的 BranchId
    private String CustId;                     //对应用户的 CustId
    private String PriceType;                   //价格类型
    private String CustPrice;                   //价格
    private String Discount;                   //折扣
    private String UnitNo;                      //单位

    /**
     * The parameter order is id, itemId, branchId, custId, priceType, custPrice, discount, unitNo;
     * code that passes values by position must keep this order.
     */
    public CustPrice(Long id, String itemId, String branchId, String custId, String priceType, String custPrice, String discount, String unitNo) {
        this.id = id;
        ItemId = itemId;
        BranchId = branchId;
        CustId = custId;
        PriceType = priceType;
        CustPrice = custPrice;
        Discount = discount;
        UnitNo = unitNo;
    }

    public String getBranchId() {
        return BranchId;
    }

    public String getCustId() {
        return CustId;
    }

    public String getCustPrice() {
        return CustPrice;
    }

    public String getDiscount() {
        return Discount;
    }

    public Long getId() {
        return id;
    }

    public String getItemId() {
        return ItemId;
    }

    public String getPriceType() {
        return PriceType;
    }

    public String getUnitNo() {
        return UnitNo;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public void setCustId(String custId) {
        CustId = custId;
    }

    public void setCustPrice(String custPrice) {
        CustPrice = custPrice;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public void setPriceType(String priceType) {
        PriceType = priceType;
    }

    public void setUnitNo(String unitNo) {
        UnitNo = unitNo;
    }

    /**
     * A call with a primitive long, such as a row id, picks this overload over setId(Long),
     * because an exact primitive match wins over boxing; both overloads write the same field.
     */
    public void setId(long rowId) {
        this.id = rowId;
    }

    public CustPrice() {
    }
}

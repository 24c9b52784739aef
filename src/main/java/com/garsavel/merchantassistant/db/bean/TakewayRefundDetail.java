/*
 * Holds one item line of a refund order, as kept in TakeawayRefundOrder's RefundDetails list.
 * Every value, including Qty and SalePrice, is a String with no default, so each getter returns
 * null until its setter runs and callers parse numbers themselves.
 */
package com.garsavel.merchantassistant.db.bean;

public class TakewayRefundDetail {
    private String GoodsRfndAmt;

    private String GoodsRfndIntegral;

    private String IntegralExchangeAmt;

    private String ItemName;

    /**
     * Qty is text, unlike the int Qty in TakeawayRefundListBean.DetailsObj, so a value of "2" must
     * be parsed before it is multiplied by a parsed SalePrice.
     */
    private String Qty;

    private String SalePrice;

    private String SkuName;

    public String getGoodsRfndAmt() {
        return GoodsRfndAmt;
    }

    public void setGoodsRfndAmt(String goodsRfndAmt) {
        GoodsRfndAmt = goodsRfndAmt;
    }

    public String getGoodsRfndIntegral() {
        return GoodsRfndIntegral;
    }

    public void setGoodsRfndIntegral(String goodsRfndIntegral) {
        GoodsRfndIntegral = goodsRfndIntegral;
    }

    public String getIntegralExchangeAmt() {
        return IntegralExchangeAmt;
    }

    public void setIntegralExchangeAmt(String integralExchangeAmt) {
        IntegralExchangeAmt = integralExchangeAmt;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public String getSkuName() {
        return SkuName;
    }

    public void setSkuName(String skuName) {
        SkuName = skuName;
    }


}

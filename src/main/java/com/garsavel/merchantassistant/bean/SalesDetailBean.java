/*
 * Pairs two lists for one sale. DATA_1 rows carry item lines with name, sub number, price,
 * quantity, money and fresh flag. DATA_2 rows carry payment lines with way, name, amount, card
 * number and sell way. All values are strings, and each list stays null until it is set.
 */
package com.garsavel.merchantassistant.bean;

import java.util.List;

public class SalesDetailBean {
    private List<DATA1Bean> DATA_1;
    private List<DATA2Bean> DATA_2;

    /**
     * Returns the list itself, not a copy, so adding or removing rows through it changes this
     * bean.
     */
    public List<DATA1Bean> getDATA_1() {
        return DATA_1;
    }

    public List<DATA2Bean> getDATA_2() {
        return DATA_2;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up here.
     */
    public void setDATA_1(List<DATA1Bean> DATA_1) {
        this.DATA_1 = DATA_1;
    }

    public void setDATA_2(List<DATA2Bean> DATA_2) {
        this.DATA_2 = DATA_2;
    }

    /**
     * One payment entry; amounts stay as strings, so summing them needs parsing first.
     */
    public static class DATA2Bean {

        private String CardNo;
        private String PayAmount;
        private String PayName;
        private String PayWay;
        private String SellWay;

        public String getCardNo() {
            return CardNo;
        }

        public String getPayAmount() {
            return PayAmount;
        }

        public String getPayName() {
            return PayName;
        }

        public String getPayWay() {
            return PayWay;
        }

        public String getSellWay() {
            return SellWay;
        }

        public void setCardNo(String CardNo) {
            this.CardNo = CardNo;
        }

        public void setPayAmount(String PayAmount) {
            this.PayAmount = PayAmount;
        }

        public void setPayName(String PayName) {
            this.PayName = PayName;
        }

        public void setPayWay(String PayWay) {
            this.PayWay = PayWay;
        }

        public void setSellWay(String SellWay) {
            this.SellWay = SellWay;
        }
    }

    /**
     * One sold-item entry. FreshFlag is kept exactly as received, with no mapping like the one
     * ItemInfo.equals applies.
     */
    public static class DATA1Bean {

        private String FreshFlag;
        private String ItemName;
        private String ItemSubNo;
        private String SaleMoney;
        private String SalePrice;
        private String SaleQty;

        public String getFreshFlag() {
            return FreshFlag;
        }

        public String getItemName() {
            return ItemName;
        }

        public String getItemSubNo() {
            return ItemSubNo;
        }

        public String getSaleMoney() {
            return SaleMoney;
        }

        public String getSalePrice() {
            return SalePrice;
        }

        public String getSaleQty() {
            return SaleQty;
        }

        public void setFreshFlag(String FreshFlag) {
            this.FreshFlag = FreshFlag;
        }

        public void setItemName(String ItemName) {
            this.ItemName = ItemName;
        }

        public void setItemSubNo(String ItemSubNo) {
            this.ItemSubNo = ItemSubNo;
        }

        public void setSaleMoney(String SaleMoney) {
            this.SaleMoney = SaleMoney;
        }

        public void setSalePrice(String SalePrice) {
            this.SalePrice = SalePrice;
        }

        public void setSaleQty(String SaleQty) {
            this.SaleQty = SaleQty;
        }
    }
}

/*
 * Holds the fields of a recharge order request and derives a signature from the order number, the
 * branch and the three amounts by passing them to CommonUtils. Every other field is a plain
 * get/set pair with no checks, so null strings and zero amounts pass through unchanged.
 * setDataSign reads the current field values, so it must run after those five fields are set. It
 * must run again after any of them changes.
 */
package com.garsavel.merchantassistant.bean;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.net.request.RowBaseReq;

public class VipRechargePackerOrderReqBean extends RowBaseReq {

    private String branch_no;
    private String cash_no;
    private String cler_no;
    private String pay_way;
    private String userId;
    private String order_no;
    private String TradeNo;
    private String CardSource;
    private String cashier_no;
    /**
     * pay_amt, cz_amt and zs_amt are primitive doubles, so an unset amount is 0.0 rather than null
     * and still enters the signature as "0.0".
     */
    private double pay_amt;
    private String encryptBalance;
    /**
     * DataSign has no setter that takes an argument, so its value only ever comes from
     * setDataSign.
     */
    private String DataSign;
    private String card_no;
    private String czsuit_no;
    private double cz_amt;
    private double zs_amt;

    public String getBranch_no() {
        return branch_no;
    }

    public String getCardSource() {
        return CardSource;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getCash_no() {
        return cash_no;
    }

    public String getCashier_no() {
        return cashier_no;
    }

    public String getCler_no() {
        return cler_no;
    }

    public double getCz_amt() {
        return cz_amt;
    }

    public String getCzsuit_no() {
        return czsuit_no;
    }

    public String getDataSign() {
        return DataSign;
    }

    public String getEncryptBalance() {
        return encryptBalance;
    }

    public String getOrder_no() {
        return order_no;
    }

    public double getPay_amt() {
        return pay_amt;
    }

    public String getPay_way() {
        return pay_way;
    }

    public String getTradeNo() {
        return TradeNo;
    }

    public String getUserId() {
        return userId;
    }

    public double getZs_amt() {
        return zs_amt;
    }

    public void setBranch_no(String branch_no) {
        this.branch_no = branch_no;
    }

    public void setCardSource(String cardSource) {
        CardSource = cardSource;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setCash_no(String cash_no) {
        this.cash_no = cash_no;
    }

    public void setCashier_no(String cashier_no) {
        this.cashier_no = cashier_no;
    }

    public void setCler_no(String cler_no) {
        this.cler_no = cler_no;
    }

    public void setCz_amt(double cz_amt) {
        this.cz_amt = cz_amt;
    }

    public void setCzsuit_no(String czsuit_no) {
        this.czsuit_no = czsuit_no;
    }

    // Signs the order number, branch and amounts.
    public void setDataSign() {
        DataSign = CommonUtils.encryptDesAlternate(order_no+branch_no+pay_amt+cz_amt+zs_amt);
    }

    public void setEncryptBalance(String encryptBalance) {
        this.encryptBalance = encryptBalance;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setPay_amt(double pay_amt) {
        this.pay_amt = pay_amt;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public void setTradeNo(String tradeNo) {
        TradeNo = tradeNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setZs_amt(double zs_amt) {
        this.zs_amt = zs_amt;
    }
}

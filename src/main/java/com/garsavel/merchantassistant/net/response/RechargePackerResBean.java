/*
 * Serializable recharge record. It holds a member info object, an operation date, a payment way
 * and amount, zs_amt, points, an order number, a card balance and a package name. Each value sits
 * in a private field behind a plain getter and setter, with no checks.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

public class RechargePackerResBean implements Serializable {
    /**
     * Java serialization writes this field too. When it is non-null, VipInfoResp must also be
     * Serializable, or writing the object throws NotSerializableException.
     */
    private VipInfoResp vipInfo;
    private String opertdate;
    private String pay_way;
    /**
     * Amounts, points and the balance are strings, so they need parsing before arithmetic and may
     * be null if never set.
     */
    private String pay_amt;
    private String zs_amt;
    private String vip_integral;
    private String order_no;
    private String card_balance;
    private String rechargePackerName;

    public VipInfoResp getVipInfo() {
        return vipInfo;
    }

    public void setVipInfo(VipInfoResp vipInfo) {
        this.vipInfo = vipInfo;
    }

    public String getOpertdate() {
        return opertdate;
    }

    public void setOpertdate(String opertdate) {
        this.opertdate = opertdate;
    }

    public String getPay_way() {
        return pay_way;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public String getPay_amt() {
        return pay_amt;
    }

    public void setPay_amt(String pay_amt) {
        this.pay_amt = pay_amt;
    }

    public String getZs_amt() {
        return zs_amt;
    }

    public void setZs_amt(String zs_amt) {
        this.zs_amt = zs_amt;
    }

    public String getVip_integral() {
        return vip_integral;
    }

    public void setVip_integral(String vip_integral) {
        this.vip_integral = vip_integral;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getCard_balance() {
        return card_balance;
    }

    public void setCard_balance(String card_balance) {
        this.card_balance = card_balance;
    }

    public String getRechargePackerName() {
        return rechargePackerName;
    }

    public void setRechargePackerName(String rechargePackerName) {
        this.rechargePackerName = rechargePackerName;
    }
}

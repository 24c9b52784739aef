/*
 * Holds one payment line of an order (amount, card number and a pay-way code), with
 * getDescribePayWay turning the code into a display label.
 */
package com.garsavel.merchantassistant.db.bean;

import java.io.Serializable;

public class TakeawayPayBean implements Serializable {
    private double Amount;
    private String CardNo;
    private String PayWay;

    public double getAmount() {
        return Amount;
    }

    public String getCardNo() {
        return CardNo;
    }

    public String getDescribePayWay() {
        // Switches on the exact PayWay string, so PayWay must be non-null or the switch throws
        // NullPointerException; codes 2 and 5 share one label, code 3 appends CardNo in
        // parentheses, and any unlisted code yields the unknown-method label.
        switch (getPayWay()) {
            case "2":
            case "5":
                return "微信支付";
            case "3":
                return "会员卡支付(" + getCardNo() + ")";
            case "9":
                return "卡券优惠";
            case "10":
                return "活动优惠";
            case "11":
                return "会员价优惠";
            case "100":
                return "线上支付";
            case "101":
                return "平台服务费";
            case "102":
                return "商家实收";
            default:
                return "未知支付方式";
        }
    }

    public String getPayWay() {
        return PayWay;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public void setPayWay(String payWay) {
        PayWay = payWay;
    }
}

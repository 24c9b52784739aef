/*
 * Payment method entry holding way, name, rounding flag and pay flag strings, plus a payAmt amount
 * and a selected flag. After construction, only their setters change payAmt and selected.
 */
package com.garsavel.merchantassistant.net.response;

import android.text.TextUtils;

import java.io.Serializable;

public class GetPaymentListsPayBean implements Serializable {
    private static final long serialVersionUID = 5336840015859592463L;

    private String PayWay;
    private String PayName;
    private String RoundFlag;
    private String PayFlag;

    private double payAmt;

    public double getPayAmt() {
        return payAmt;
    }

    public String getPayFlag() {
        return PayFlag;
    }

    public String getPayName() {
        return PayName;
    }

    public String getPayWay() {
        // This is the only getter that normalises its value. Null or empty gives "", otherwise the
        // value is trimmed, so " A1 " becomes "A1" and a value of only spaces becomes "".
        return TextUtils.isEmpty(PayWay) ? "" : PayWay.trim();
    }

    public String getRoundFlag() {
        return RoundFlag;
    }

    public GetPaymentListsPayBean() {
    }

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Leaves RoundFlag null, payAmt at 0.0 and selected false.
     */
    public GetPaymentListsPayBean(String payWay, String payName, String payFlag) {
        PayWay = payWay;
        PayName = payName;
        PayFlag = payFlag;
    }

    public void setPayAmt(double payAmt) {
        this.payAmt = payAmt;
    }

    public void setPayFlag(String payFlag) {
        PayFlag = payFlag;
    }

    public void setPayName(String payName) {
        PayName = payName;
    }

    public void setPayWay(String payWay) {
        PayWay = payWay;
    }

    public void setRoundFlag(String roundFlag) {
        RoundFlag = roundFlag;
    }

}

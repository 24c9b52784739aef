/*
 * Mutable state of one payment option on the payment screen: its icon and name, its way
 * identifier, a rounding flag, the amount text the user typed, the input hint and whether it is
 * picked. Instances can be serialized whole.
 */
package com.garsavel.merchantassistant.bean;

import java.io.Serializable;

/**
 * @description:(支付界面用到的Bean类)
 **/
public class PaymentBean implements Serializable{
    /**
     * Fixed serial number; changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 454036513010431670L;

    private int payIcon; // 支付方式图标
    private String payName; // 支付方式名称
    private String payWay; // 支付方式标识
    private String roundFlag; // 是否凑整
    /**
     * Kept as raw text, so an empty or non-numeric entry is stored as it is.
     */
    private String payAmtText; // 输入支付金额的文本
    private String hint; // 输入文本框提示语
    private boolean selected; // 支付方式是否被选中

    /**
     * Leaves every field at its default: null strings, icon 0 and not selected.
     */
    public PaymentBean() {

    }

    public String getHint() {
        return hint;
    }

    public String getPayAmtText() {
        return payAmtText;
    }

    public int getPayIcon() {
        return payIcon;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getRoundFlag() {
        return roundFlag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setPayAmtText(String payAmtText) {
        this.payAmtText = payAmtText;
    }

    public void setPayIcon(int payIcon) {
        this.payIcon = payIcon;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setRoundFlag(String roundFlag) {
        this.roundFlag = roundFlag;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

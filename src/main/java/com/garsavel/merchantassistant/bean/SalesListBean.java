/*
 * One sale in a list, made up of flow number, operation date, sale amount, sell way and card
 * number. All are held as strings, and the object can be serialized whole.
 */
package com.garsavel.merchantassistant.bean;

import java.io.Serializable;

public class SalesListBean implements Serializable {

    private String CardNo;
    private String FlowNo;
    /**
     * The date is a plain string; no parsing or format check is done here.
     */
    private String OperDate;
    /**
     * The amount is text as well, so sorting or totalling sales needs it parsed first.
     */
    private String SaleAmount;
    private String SellWay;

    public String getCardNo() {
        return CardNo;
    }

    public String getFlowNo() {
        return FlowNo;
    }

    public String getOperDate() {
        return OperDate;
    }

    public String getSaleAmount() {
        return SaleAmount;
    }

    public String getSellWay() {
        return SellWay;
    }

    public void setCardNo(String CardNo) {
        this.CardNo = CardNo;
    }

    public void setFlowNo(String FlowNo) {
        this.FlowNo = FlowNo;
    }

    public void setOperDate(String OperDate) {
        this.OperDate = OperDate;
    }

    public void setSaleAmount(String SaleAmount) {
        this.SaleAmount = SaleAmount;
    }

    public void setSellWay(String SellWay) {
        this.SellWay = SellWay;
    }
}

/*
 * Five stored figures: CzTotalAmount, XsTotalAmount and TotalAmount, plus a PayName with its
 * PayAmount. No value is computed from another, so TotalAmount is whatever was set or received.
 */
package com.garsavel.merchantassistant.net.response;

public class GetOperBatchSumResp {

    /**
     * Doubles default to 0.0, so an absent amount reads as zero rather than as missing.
     */
    private double CzTotalAmount;
    private double XsTotalAmount;
    private String PayName;
    private double PayAmount;
    private double TotalAmount;

    public double getCzTotalAmount() {
        return CzTotalAmount;
    }

    public double getPayAmount() {
        return PayAmount;
    }

    public String getPayName() {
        return PayName;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public double getXsTotalAmount() {
        return XsTotalAmount;
    }

    public void setCzTotalAmount(double czTotalAmount) {
        CzTotalAmount = czTotalAmount;
    }

    public void setPayAmount(double payAmount) {
        PayAmount = payAmount;
    }

    public void setPayName(String payName) {
        PayName = payName;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public void setXsTotalAmount(double xsTotalAmount) {
        XsTotalAmount = xsTotalAmount;
    }
}

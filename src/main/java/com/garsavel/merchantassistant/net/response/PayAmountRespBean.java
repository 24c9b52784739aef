/*
 * Holds a payment result: two double amounts, paid and owed, a number string and a message, each
 * behind a plain getter and setter.
 */
package com.garsavel.merchantassistant.net.response;

public class PayAmountRespBean {

    /**
     * Both amounts are double, so a value such as 10.1 can carry binary rounding error. Round to
     * cents before display.
     */
    private double PayAmount;
    private double OweAmount;
    private String XddNo;
    private String Message;

    public String getMessage() {
        return Message;
    }

    public double getOweAmount() {
        return OweAmount;
    }

    public double getPayAmount() {
        return PayAmount;
    }

    public String getXddNo() {
        return XddNo;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setOweAmount(double oweAmount) {
        OweAmount = oweAmount;
    }

    public void setPayAmount(double payAmount) {
        PayAmount = payAmount;
    }

    public void setXddNo(String xddNo) {
        XddNo = xddNo;
    }
}

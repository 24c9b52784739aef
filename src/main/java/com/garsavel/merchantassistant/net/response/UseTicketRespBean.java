/*
 * Holds the result of using a ticket: a Code, a Message and a CostAmount, each with a plain getter
 * and setter.
 */
package com.garsavel.merchantassistant.net.response;

/**
 * <p>
 * <p>
 * 核销卡券
 */
public class UseTicketRespBean {

    private String Code;
    /**
     * A primitive double, so it reads 0.0 until set.
     */
    private double CostAmount;
    private String Message;

    public String getCode() {
        return Code;
    }

    public double getCostAmount() {
        return CostAmount;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setCostAmount(double costAmount) {
        CostAmount = costAmount;
    }

    public void setMessage(String message) {
        Message = message;
    }
}

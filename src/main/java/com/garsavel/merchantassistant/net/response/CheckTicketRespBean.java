/*
 * Result of a ticket check, made up of a code, two separate message fields and a cost amount.
 */
package com.garsavel.merchantassistant.net.response;

public class CheckTicketRespBean {

    private String Code;
    private String Message;
    /**
     * Distinct from Message, with its own accessors, so setting one leaves the other unchanged.
     */
    private String msg;
    /**
     * Reads 0.0 until it is set.
     */
    private double CostAmount;

    public String getCode() {
        return Code;
    }

    public double getCostAmount() {
        return CostAmount;
    }

    public String getMessage() {
        return Message;
    }

    public String getMsg() {
        return msg;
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

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

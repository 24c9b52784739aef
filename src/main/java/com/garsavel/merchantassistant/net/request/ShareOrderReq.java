/*
 * Carries an order number and type plus Auth, Sig and Timestamp strings for a share-order call. No
 * signature or timestamp is computed here; callers fill all three through the setters, and any
 * left unset stays null.
 */
package com.garsavel.merchantassistant.net.request;

/**
 * description：分享订单接口请求参数
 */
public class ShareOrderReq extends RowBaseReq {
    private String OrderNo;
    private String OrderType;
    private String Auth;
    private String Sig;
    private String Timestamp;

    public String getAuth() {
        return Auth;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public String getOrderType() {
        return OrderType;
    }

    public String getSig() {
        return Sig;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public void setAuth(String auth) {
        Auth = auth;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public void setSig(String sig) {
        Sig = sig;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }
}

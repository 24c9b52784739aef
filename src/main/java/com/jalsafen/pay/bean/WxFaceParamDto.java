/*
 * Public String fields only, the amount included as text; all start null until filled.
 */
package com.jalsafen.pay.bean;

/**
 * The answer to a WeChat face-pay order: code "0" on success, with the order number and the amount
 * to pay; authinfo is filled in from the stored face-pay authorisation.
 */
public class WxFaceParamDto {
    public String code;
    public String money;
    public String order_no;
    public String authinfo;
}

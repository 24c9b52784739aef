/*
 * Plain holder of four public, mutable string fields with no logic.
 */
package com.garsavel.merchantassistant.module.business.payment;

public class XddPayBean {
    public String status;
    public String orderNo;
    public String trade_no;
    public String payName;
}

/*
 * Holds one payment entry of an uploaded sale as a plain mutable bean: a nullable Long id and
 * twenty-nine String fields, with no validation, parsing or defaults. Instances are filled in one
 * step through the all-arguments constructor, or field by field through the no-argument
 * constructor and setters. Each field has exactly one getter and one setter that read or write it
 * directly. Amounts, rates, balances and quantities stay text here, so any arithmetic on them
 * happens wherever the values are parsed.
 */
package com.garsavel.merchantassistant.db.bean.kpos;

/**
 * Nothing in the class ties its fields together, so an instance can hold any mix of values,
 * including all nulls.
 */
public class SaleUploadPay {
    /**
     * The only non-String field; it is a boxed Long, so it stays null until something assigns it.
     */
    private Long id;
    /**
     * Has the same field name as the order id on SaleUploadReq and SaleUploadShare, but nothing
     * here checks that the values match.
     */
    private String order_id;
    /**
     * org_line_id and line_id are two separate line references stored side by side; neither is
     * derived from the other.
     */
    private String org_line_id;
    private String line_id;
    private String pay_no;
    private String pay_name;
    private String pay_rate;
    /**
     * cur_amt and pay_amt are both kept as strings, so a value such as "12.50" must be parsed
     * before use, and a malformed value is stored exactly as given.
     */
    private String cur_amt;
    private String pay_amt;
    private String pay_src;
    private String pay_local_order;
    private String pay_remote_order;
    private String pay_remote_trade;
    private String pay_remote_time;
    private String pay_remote_no;
    private String pay_remote_channel;
    private String pay_gift_name;    //赠送货币名称
    private String pay_show_info;
    private String pay_balance;    //赠送货币类型余额
    private String strategy;
    private String pay_no_sys;
    private String pay_no_sys_child;
    private String pay_type_id;
    private String memo;
    /**
     * The coupon, shop coupon, recharge, gift and exchange balance fields below are independent
     * strings; the class computes no total from them.
     */
    private String pay_coupon_amt;
    private String pay_shop_coupon_amt;
    private String pay_recharge_balance;
    private String pay_gift_balance;    //赠送余额
    private String pay_e_change_balance;
    /**
     * pay_qty is text as well, so "2" and "2.0" are stored as different values.
     */
    private String pay_qty;

    /**
     * Assigns the arguments positionally in declaration order. Twenty-nine of the thirty
     * parameters are Strings, so swapping two arguments at a call site still compiles and silently
     * puts values in the wrong fields. Keep this signature in step with the field list when adding
     * a field.
     */
    public SaleUploadPay(Long id, String order_id, String org_line_id, String line_id, String pay_no, String pay_name, String pay_rate, String cur_amt, String pay_amt, String pay_src, String pay_local_order, String pay_remote_order, String pay_remote_trade, String pay_remote_time, String pay_remote_no, String pay_remote_channel, String pay_gift_name, String pay_show_info, String pay_balance, String strategy, String pay_no_sys, String pay_no_sys_child, String pay_type_id, String memo, String pay_coupon_amt, String pay_shop_coupon_amt, String pay_recharge_balance, String pay_gift_balance, String pay_e_change_balance, String pay_qty) {
        this.id = id;
        this.order_id = order_id;
        this.org_line_id = org_line_id;
        this.line_id = line_id;
        this.pay_no = pay_no;
        this.pay_name = pay_name;
        this.pay_rate = pay_rate;
        this.cur_amt = cur_amt;
        this.pay_amt = pay_amt;
        this.pay_src = pay_src;
        this.pay_local_order = pay_local_order;
        this.pay_remote_order = pay_remote_order;
        this.pay_remote_trade = pay_remote_trade;
        this.pay_remote_time = pay_remote_time;
        this.pay_remote_no = pay_remote_no;
        this.pay_remote_channel = pay_remote_channel;
        this.pay_gift_name = pay_gift_name;
        this.pay_show_info = pay_show_info;
        this.pay_balance = pay_balance;
        this.strategy = strategy;
        this.pay_no_sys = pay_no_sys;
        this.pay_no_sys_child = pay_no_sys_child;
        this.pay_type_id = pay_type_id;
        this.memo = memo;
        this.pay_coupon_amt = pay_coupon_amt;
        this.pay_shop_coupon_amt = pay_shop_coupon_amt;
        this.pay_recharge_balance = pay_recharge_balance;
        this.pay_gift_balance = pay_gift_balance;
        this.pay_e_change_balance = pay_e_change_balance;
        this.pay_qty = pay_qty;
    }
    /**
     * Leaves every field null, including id; callers fill in what they need through the setters.
     */
    public SaleUploadPay() {

    }

    /**
     * Getters return the stored reference unchanged, so a field that was never set returns null
     * rather than an empty string or "0".
     */
    public String getCur_amt() {
        return this.cur_amt;
    }

    /**
     * Returns null for an instance built with the no-argument constructor until setId is called.
     */
    public Long getId() {
        return this.id;
    }

    public String getLine_id() {
        return this.line_id;
    }

    public String getMemo() {
        return this.memo;
    }

    public String getOrder_id() {
        return this.order_id;
    }

    public String getOrg_line_id() {
        return this.org_line_id;
    }

    public String getPay_amt() {
        return this.pay_amt;
    }

    public String getPay_balance() {
        return this.pay_balance;
    }

    public String getPay_coupon_amt() {
        return this.pay_coupon_amt;
    }

    public String getPay_e_change_balance() {
        return this.pay_e_change_balance;
    }

    public String getPay_gift_balance() {
        return this.pay_gift_balance;
    }

    public String getPay_gift_name() {
        return this.pay_gift_name;
    }

    public String getPay_local_order() {
        return this.pay_local_order;
    }

    public String getPay_name() {
        return this.pay_name;
    }

    public String getPay_no() {
        return this.pay_no;
    }

    public String getPay_no_sys() {
        return this.pay_no_sys;
    }

    public String getPay_no_sys_child() {
        return this.pay_no_sys_child;
    }

    public String getPay_qty() {
        return this.pay_qty;
    }

    /**
     * pay_rate is returned as text; a caller converting it must handle null and non-numeric values
     * itself.
     */
    public String getPay_rate() {
        return this.pay_rate;
    }

    public String getPay_recharge_balance() {
        return this.pay_recharge_balance;
    }

    public String getPay_remote_channel() {
        return this.pay_remote_channel;
    }

    public String getPay_remote_no() {
        return this.pay_remote_no;
    }

    public String getPay_remote_order() {
        return this.pay_remote_order;
    }

    public String getPay_remote_time() {
        return this.pay_remote_time;
    }

    public String getPay_remote_trade() {
        return this.pay_remote_trade;
    }

    public String getPay_shop_coupon_amt() {
        return this.pay_shop_coupon_amt;
    }

    public String getPay_show_info() {
        return this.pay_show_info;
    }

    public String getPay_src() {
        return this.pay_src;
    }

    public String getPay_type_id() {
        return this.pay_type_id;
    }

    public String getStrategy() {
        return this.strategy;
    }

    /**
     * Setters accept any string, including null or empty, and overwrite the previous value without
     * checks.
     */
    public void setCur_amt(String cur_amt) {
        this.cur_amt = cur_amt;
    }

    /**
     * Passing null clears the id; the class itself never generates one.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrg_line_id(String org_line_id) {
        this.org_line_id = org_line_id;
    }

    public void setPay_amt(String pay_amt) {
        this.pay_amt = pay_amt;
    }

    public void setPay_balance(String pay_balance) {
        this.pay_balance = pay_balance;
    }

    public void setPay_coupon_amt(String pay_coupon_amt) {
        this.pay_coupon_amt = pay_coupon_amt;
    }

    public void setPay_e_change_balance(String pay_e_change_balance) {
        this.pay_e_change_balance = pay_e_change_balance;
    }

    public void setPay_gift_balance(String pay_gift_balance) {
        this.pay_gift_balance = pay_gift_balance;
    }

    public void setPay_gift_name(String pay_gift_name) {
        this.pay_gift_name = pay_gift_name;
    }

    public void setPay_local_order(String pay_local_order) {
        this.pay_local_order = pay_local_order;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public void setPay_no(String pay_no) {
        this.pay_no = pay_no;
    }

    public void setPay_no_sys(String pay_no_sys) {
        this.pay_no_sys = pay_no_sys;
    }

    public void setPay_no_sys_child(String pay_no_sys_child) {
        this.pay_no_sys_child = pay_no_sys_child;
    }

    public void setPay_qty(String pay_qty) {
        this.pay_qty = pay_qty;
    }

    public void setPay_rate(String pay_rate) {
        this.pay_rate = pay_rate;
    }

    public void setPay_recharge_balance(String pay_recharge_balance) {
        this.pay_recharge_balance = pay_recharge_balance;
    }

    public void setPay_remote_channel(String pay_remote_channel) {
        this.pay_remote_channel = pay_remote_channel;
    }

    public void setPay_remote_no(String pay_remote_no) {
        this.pay_remote_no = pay_remote_no;
    }

    public void setPay_remote_order(String pay_remote_order) {
        this.pay_remote_order = pay_remote_order;
    }

    public void setPay_remote_time(String pay_remote_time) {
        this.pay_remote_time = pay_remote_time;
    }

    public void setPay_remote_trade(String pay_remote_trade) {
        this.pay_remote_trade = pay_remote_trade;
    }

    public void setPay_shop_coupon_amt(String pay_shop_coupon_amt) {
        this.pay_shop_coupon_amt = pay_shop_coupon_amt;
    }

    public void setPay_show_info(String pay_show_info) {
        this.pay_show_info = pay_show_info;
    }

    public void setPay_src(String pay_src) {
        this.pay_src = pay_src;
    }

    public void setPay_type_id(String pay_type_id) {
        this.pay_type_id = pay_type_id;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }
}

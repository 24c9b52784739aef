/*
 * Holds one line item of a sale for upload: order and line ids, a link to an original line,
 * product codes, unit, quantities, prices, amounts, staff and counter numbers and a few flags. It
 * has an all-fields constructor, an empty one, and plain getters and setters that do no checks.
 * Every field but the Long id is a String, so quantities and money pass through as text with no
 * parsing or arithmetic.
 */
package com.garsavel.merchantassistant.db.bean.kpos;

/**
 * order_id is a plain string; this class holds no reference to a SaleUploadData object and does
 * not link the two itself.
 */
public class SaleUploadDetail {

    /**
     * Boxed, so null when built with the empty constructor.
     */
    private Long id;
    private String order_id;
    private String line_id;
    private String org_line_id;         //org_line_id:原始line_id
    private String item_id;             //item_id:商品id
    private String code;                //code:商品条码
    private String plu_code;
    private String unit;                //unit:单位
    /**
     * qty and real_qty are separate text fields; nothing here relates one to the other.
     */
    private String qty;
    /**
     * Price and amount fields are independent strings; the class does not derive amt from qty and
     * price or check any relation between them.
     */
    private String org_price;
    private String org_amt;
    private String promote_amt;
    private String spec_price;          //spec_price:特价金额
    private String price;
    private String retail_price;
    private String amt;
    private String sales_no;            //sales_no:导购编号
    private String counter_no;
    private String return_reason;
    private String real_qty;
    private String exchange_flag;
    private String strategy;
    private String cook_prints;
    private String fresh_amt;

    /**
     * Assigns each argument to the field of the same name, in declaration order. All 24 parameters
     * but the first are Strings, so swapped arguments still compile; match each call against this
     * order.
     */
    public SaleUploadDetail(Long id, String order_id, String line_id, String org_line_id, String item_id, String code, String plu_code, String unit, String qty, String org_price, String org_amt, String promote_amt, String spec_price, String price, String retail_price, String amt, String sales_no, String counter_no, String return_reason, String real_qty, String exchange_flag, String strategy, String cook_prints, String fresh_amt) {
        this.id = id;
        this.order_id = order_id;
        this.line_id = line_id;
        this.org_line_id = org_line_id;
        this.item_id = item_id;
        this.code = code;
        this.plu_code = plu_code;
        this.unit = unit;
        this.qty = qty;
        this.org_price = org_price;
        this.org_amt = org_amt;
        this.promote_amt = promote_amt;
        this.spec_price = spec_price;
        this.price = price;
        this.retail_price = retail_price;
        this.amt = amt;
        this.sales_no = sales_no;
        this.counter_no = counter_no;
        this.return_reason = return_reason;
        this.real_qty = real_qty;
        this.exchange_flag = exchange_flag;
        this.strategy = strategy;
        this.cook_prints = cook_prints;
        this.fresh_amt = fresh_amt;
    }

    /**
     * Leaves every field null; values come from the setters.
     */
    public SaleUploadDetail() {
    }

    public String getAmt() {
        return amt;
    }

    public String getCode() {
        return code;
    }

    public String getCook_prints() {
        return cook_prints;
    }

    public String getCounter_no() {
        return counter_no;
    }

    public String getExchange_flag() {
        return exchange_flag;
    }

    /**
     * Returned as stored text, possibly null.
     */
    public String getFresh_amt() {
        return fresh_amt;
    }

    public Long getId() {
        return id;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getLine_id() {
        return line_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrg_amt() {
        return org_amt;
    }

    public String getOrg_line_id() {
        return org_line_id;
    }

    public String getOrg_price() {
        return org_price;
    }

    public String getPlu_code() {
        return plu_code;
    }

    public String getPrice() {
        return price;
    }

    public String getPromote_amt() {
        return promote_amt;
    }

    /**
     * Text as stored; callers must parse it before doing arithmetic.
     */
    public String getQty() {
        return qty;
    }

    public String getReal_qty() {
        return real_qty;
    }

    public String getRetail_price() {
        return retail_price;
    }

    public String getReturn_reason() {
        return return_reason;
    }

    public String getSales_no() {
        return sales_no;
    }

    public String getSpec_price() {
        return spec_price;
    }

    public String getStrategy() {
        return strategy;
    }

    public String getUnit() {
        return unit;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCook_prints(String cook_prints) {
        this.cook_prints = cook_prints;
    }

    public void setCounter_no(String counter_no) {
        this.counter_no = counter_no;
    }

    public void setExchange_flag(String exchange_flag) {
        this.exchange_flag = exchange_flag;
    }

    public void setFresh_amt(String fresh_amt) {
        this.fresh_amt = fresh_amt;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrg_amt(String org_amt) {
        this.org_amt = org_amt;
    }

    public void setOrg_line_id(String org_line_id) {
        this.org_line_id = org_line_id;
    }

    public void setOrg_price(String org_price) {
        this.org_price = org_price;
    }

    public void setPlu_code(String plu_code) {
        this.plu_code = plu_code;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPromote_amt(String promote_amt) {
        this.promote_amt = promote_amt;
    }

    /**
     * No check that the text is numeric.
     */
    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setReal_qty(String real_qty) {
        this.real_qty = real_qty;
    }

    public void setRetail_price(String retail_price) {
        this.retail_price = retail_price;
    }

    public void setReturn_reason(String return_reason) {
        this.return_reason = return_reason;
    }

    public void setSales_no(String sales_no) {
        this.sales_no = sales_no;
    }

    public void setSpec_price(String spec_price) {
        this.spec_price = spec_price;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    /**
     * Like every setter here, it accepts null and validates nothing.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }
}

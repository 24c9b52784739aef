/*
 * Holds one discount share record of an uploaded sale as a plain mutable bean: a nullable Long id
 * and eighteen String fields. The strings name the order, line, item, discount activity and
 * promotion, and the amounts involved. Instances are filled through the all-arguments constructor,
 * or through the no-argument constructor plus setters. Each field has one getter and one setter
 * that access it directly. Nothing is parsed, checked or computed, so amounts such as discount_amt
 * stay text and none is derived from another.
 */
package com.garsavel.merchantassistant.db.bean.kpos;

public class SaleUploadShare {
    private Long id;
    private String order_id;
    /**
     * line_id and detail_line_id are separate references kept side by side; the class does not
     * link or compare them.
     */
    private String line_id;
    private String detail_line_id;
    /**
     * item_id is stored as given; nothing here checks it against any item data.
     */
    private String item_id;
    /**
     * discount_type and discount_no are free text here; no set of allowed values is enforced.
     */
    private String discount_type;
    private String discount_no;
    private String discount_id;        //优惠活动
    private String discount_step_id;         //优惠活动阶梯ID
    private String discount_amt;   //优惠金额
    /**
     * discount_qty is text, so a caller multiplying it by discount_price must parse both and
     * handle null.
     */
    private String discount_qty;
    private String discount_price;         //优惠价
    /**
     * The four share amounts below are stored independently; the class does not check that they
     * add up to discount_amt.
     */
    private String discount_sup_amt;      //供应商担当金额
    private String discount_plt_amt;     //平台担当金额
    private String discount_cpn_amt;      //集团担当金额
    private String discount_brh_amt;     //门店担当金额
    private String promote_name;      //促销活动名称，平台、供应商、店铺
    private String promote_category;      //促销种类
    private String promote_type;

    /**
     * Assigns the nineteen arguments in declaration order. All but id are Strings, so a swapped
     * pair still compiles and lands in the wrong fields. This matters whenever a field is added.
     */
    public SaleUploadShare(Long id, String order_id, String line_id, String detail_line_id, String item_id, String discount_type, String discount_no, String discount_id, String discount_step_id, String discount_amt, String discount_qty, String discount_price, String discount_sup_amt, String discount_plt_amt, String discount_cpn_amt, String discount_brh_amt, String promote_name, String promote_category, String promote_type) {
        this.id = id;
        this.order_id = order_id;
        this.line_id = line_id;
        this.detail_line_id = detail_line_id;
        this.item_id = item_id;
        this.discount_type = discount_type;
        this.discount_no = discount_no;
        this.discount_id = discount_id;
        this.discount_step_id = discount_step_id;
        this.discount_amt = discount_amt;
        this.discount_qty = discount_qty;
        this.discount_price = discount_price;
        this.discount_sup_amt = discount_sup_amt;
        this.discount_plt_amt = discount_plt_amt;
        this.discount_cpn_amt = discount_cpn_amt;
        this.discount_brh_amt = discount_brh_amt;
        this.promote_name = promote_name;
        this.promote_category = promote_category;
        this.promote_type = promote_type;
    }
    /**
     * Leaves every field null until the setters run.
     */
    public SaleUploadShare() {

    }

    public String getDetail_line_id() {
        return this.detail_line_id;
    }

    public String getDiscount_amt() {
        return this.discount_amt;
    }

    public String getDiscount_brh_amt() {
        return this.discount_brh_amt;
    }

    public String getDiscount_cpn_amt() {
        return this.discount_cpn_amt;
    }

    public String getDiscount_id() {
        return this.discount_id;
    }

    public String getDiscount_no() {
        return this.discount_no;
    }

    public String getDiscount_plt_amt() {
        return this.discount_plt_amt;
    }

    public String getDiscount_price() {
        return this.discount_price;
    }

    public String getDiscount_qty() {
        return this.discount_qty;
    }

    public String getDiscount_step_id() {
        return this.discount_step_id;
    }

    public String getDiscount_sup_amt() {
        return this.discount_sup_amt;
    }

    public String getDiscount_type() {
        return this.discount_type;
    }

    /**
     * Null for an instance from the no-argument constructor until setId is called.
     */
    public Long getId() {
        return this.id;
    }

    public String getItem_id() {
        return this.item_id;
    }

    public String getLine_id() {
        return this.line_id;
    }

    public String getOrder_id() {
        return this.order_id;
    }

    public String getPromote_category() {
        return this.promote_category;
    }

    public String getPromote_name() {
        return this.promote_name;
    }

    public String getPromote_type() {
        return this.promote_type;
    }

    /**
     * Setters store the reference as given, including null or empty strings, and have no other
     * effect.
     */
    public void setDetail_line_id(String detail_line_id) {
        this.detail_line_id = detail_line_id;
    }

    public void setDiscount_amt(String discount_amt) {
        this.discount_amt = discount_amt;
    }

    public void setDiscount_brh_amt(String discount_brh_amt) {
        this.discount_brh_amt = discount_brh_amt;
    }

    public void setDiscount_cpn_amt(String discount_cpn_amt) {
        this.discount_cpn_amt = discount_cpn_amt;
    }

    public void setDiscount_id(String discount_id) {
        this.discount_id = discount_id;
    }

    public void setDiscount_no(String discount_no) {
        this.discount_no = discount_no;
    }

    public void setDiscount_plt_amt(String discount_plt_amt) {
        this.discount_plt_amt = discount_plt_amt;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setDiscount_qty(String discount_qty) {
        this.discount_qty = discount_qty;
    }

    public void setDiscount_step_id(String discount_step_id) {
        this.discount_step_id = discount_step_id;
    }

    public void setDiscount_sup_amt(String discount_sup_amt) {
        this.discount_sup_amt = discount_sup_amt;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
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

    public void setPromote_category(String promote_category) {
        this.promote_category = promote_category;
    }

    public void setPromote_name(String promote_name) {
        this.promote_name = promote_name;
    }

    /**
     * As with every setter here, the new value replaces the old one without validation.
     */
    public void setPromote_type(String promote_type) {
        this.promote_type = promote_type;
    }
}

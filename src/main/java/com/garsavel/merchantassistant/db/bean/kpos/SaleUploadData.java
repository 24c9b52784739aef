/*
 * Holds one sale record for upload: header fields for shop, machine, order ids, times, member data
 * and amount totals, plus three child lists for line items, shares and payments, and fields for
 * upload state. The no-argument constructor fills defaults from AppSettings, DateUtil, UserSession
 * and fixed codes. The long constructor copies every scalar field from its arguments. Apart from
 * id, the error count and the lists, every value is a String, and getters and setters pass values
 * through with no parsing or checks, so formats are up to callers. Both constructors leave the
 * three lists null, and only their setters fill them.
 */
package com.garsavel.merchantassistant.db.bean.kpos;

import com.garsavel.merchantassistant.util.DateUtil;

import java.util.List;

import app.config.AppSettings;

/**
 售卖上传数据
 */
public class SaleUploadData {
    /**
     * Boxed Long, so it stays null until the long constructor or setId assigns it.
     */
    private Long id;
    /**
     * These three fields are filled only through the long constructor or their setters; the
     * no-argument constructor leaves them null, null and 0.
     */
    private String uploadFlag;
    private String uploadErrMsg;
    /**
     * Primitive int, so a fresh record reports 0 here rather than null.
     */
    private int UploadErrNum;


    private String shopAdminId;             //shopAdminId：商户
    private String brh_no;                  //brh_no：店铺id
    private String mac_no;;                 //mac_no:机器号
    private String sync_id;                 //sync_id:同步id
    private String order_id;                //order_id:订单号
    private String erp_order_id;            //erp_order_id:erp订单号
    private String flow_id;                 //flow_id:序列号
    private String create_time;             //create_time:创建时间(yyyy-MM-dd HH:mm:ss)
    private String sale_time;               //sale_time:销售时间(yyyy-MM-dd HH:mm:ss)
    private String trade_date;              //trade_date:交易日期(yyyy-MM-dd)
    private String sale_way;                //sale_way:销售方式
    private String sale_type;               //sale_type:销售类型
    private String sale_src;                //sale_src:销售来源
    private String link_no;
    private String oper_no;                 //oper_no:操作员编号
    private String store_house_no;          //store_house_no:仓库号
    private String vip_no;                  //vip_no:会员号
    private String vip_card_number;         //vip_card_number:会员卡号
    private String sum_point;               //sum_point:交易积分
    private String current_integral;        //current_integral:会员当前积分
    private String is_integral_abnormal;    //is_integral_abnormal:是否积分异常
    private String is_promote_coupon_abnormal;  //is_promote_coupon_abnormal:促销劵是否异常
    private String is_market_coupon_abnormal;   //is_market_coupon_abnormal:营销劵是否异常
    /**
     * Amount totals are kept as text; this class does no arithmetic on them and never parses them.
     */
    private String sum_org_amt;             //sum_org_amt:原本总金额
    private String sum_promote_amt;         //sum_promote_amt:扣减总金额
    private String sum_allowance_amt;       //sum_allowance_amt:折让总金额
    private String sum_reduce_cash_amt;     //sum_reduce_cash_amt:抹零总金额
    private String sum_amt;                 //sum_amt:实收总金额
    private String shifts;                  //shifts:班次
    private String shift_id;                //shift_id:班次ID
    private String total_qty;               //total_qty: 数量
    private String third_order_id;          //third_order_id:三方交易流水号
    private String vip_show_info;           //vip_show_info:会员展示信息
    private String integral_exchange_flag;  //integral_exchange_flag:是否积分兑换
    private String terminal_type;           //terminal_type:终端类型
    private String vip_rebate_amt;          //vip_rebate_amt:会员返利金额
    private String vip_rebate_gift_balance; //vip_rebate_gift_balance:赠送金余额
    private String memo;                    //memo:备注

    /**
     * Neither constructor creates these lists, so each stays null until its setter runs; readers
     * should check for null before iterating.
     */
    private List<SaleUploadDetail> details;         //details:交易明细
    private List<SaleUploadShare> detail_shares;    //detail_shares:交易分享
    private List<SaleUploadPay> pays;               //pays:交易支付



    /**
     * Builds a record for a new sale by filling the fields below from outside lookups and fixed
     * codes. Id, upload state, shop, order ids, member data, amounts and the lists are not set
     * here and stay null or 0.
     */
    public SaleUploadData() {
        mac_no = AppSettings.getCashId();                           //mac_no:机器号
        // Each time field comes from its own DateUtil call; the pattern passed matches the format
        // named in that field's comment, so trade_date gets the shorter date-only form.
        create_time = DateUtil.getDateToTimeMillis("yyyy-MM-dd HH:mm:ss");//create_time:创建时间(yyyy-MM-dd HH:mm:ss)
        sale_time = DateUtil.getDateToTimeMillis("yyyy-MM-dd HH:mm:ss");  //sale_time:销售时间(yyyy-MM-dd HH:mm:ss)
        trade_date = DateUtil.getDateToTimeMillis("yyyy-MM-dd");        //trade_date:交易日期(yyyy-MM-dd)
        // The codes set here are fixed string literals, so every record built this way starts with
        // the same values until a setter changes them.
        sale_type = "1";                                                //sale_type:销售类型
        sale_src = "2";                                                 //sale_src:销售来源
        oper_no = io.reactivex.exceptions.UserSession.getOperNo();      //oper_no:操作员编号
        // Only two of the three abnormal flags get a default; is_promote_coupon_abnormal is left
        // null.
        is_integral_abnormal = "0";                                     //is_integral_abnormal:是否积分异常
        is_market_coupon_abnormal = "0";                                //is_market_coupon_abnormal:营销劵是否异常
        terminal_type = "2";                                            //terminal_type:终端类型
    }

    /**
     * Sets every scalar field from its arguments; the three lists are not parameters and stay
     * null. The same lookups as the no-argument constructor run first, so any exception they throw
     * still aborts construction.
     */
    public SaleUploadData(Long id, String uploadFlag, String uploadErrMsg, int uploadErrNum, String shopAdminId, String brh_no, String mac_no, String sync_id, String order_id, String erp_order_id, String flow_id, String create_time, String sale_time, String trade_date, String sale_way, String sale_type, String sale_src, String link_no, String oper_no, String store_house_no, String vip_no, String vip_card_number, String sum_point, String current_integral, String is_integral_abnormal, String is_promote_coupon_abnormal, String is_market_coupon_abnormal, String sum_org_amt, String sum_promote_amt, String sum_allowance_amt, String sum_reduce_cash_amt, String sum_amt, String shifts, String shift_id, String total_qty, String third_order_id, String vip_show_info, String integral_exchange_flag, String terminal_type, String vip_rebate_amt, String vip_rebate_gift_balance, String memo) {
        this.mac_no = AppSettings.getCashId();                           //mac_no:机器号
        this.create_time = DateUtil.getDateToTimeMillis("yyyy-MM-dd HH:mm:ss");//create_time:创建时间(yyyy-MM-dd HH:mm:ss)
        this.sale_time = DateUtil.getDateToTimeMillis("yyyy-MM-dd HH:mm:ss");  //sale_time:销售时间(yyyy-MM-dd HH:mm:ss)
        this.trade_date = DateUtil.getDateToTimeMillis("yyyy-MM-dd");        //trade_date:交易日期(yyyy-MM-dd)
        this.sale_type = "1";                                                //sale_type:销售类型
        this.sale_src = "2";                                                 //sale_src:销售来源
        io.reactivex.exceptions.UserSession.getOperNo();
        this.id = id;
        this.uploadFlag = uploadFlag;
        this.uploadErrMsg = uploadErrMsg;
        this.UploadErrNum = uploadErrNum;
        this.shopAdminId = shopAdminId;
        this.brh_no = brh_no;
        // Replaces the AppSettings value set above, so a null argument leaves mac_no null.
        this.mac_no = mac_no;
        this.sync_id = sync_id;
        this.order_id = order_id;
        this.erp_order_id = erp_order_id;
        this.flow_id = flow_id;
        // These replace the DateUtil values and literal codes set above with the caller's values,
        // null included; for example, passing null for sale_type leaves it null, not "1".
        this.create_time = create_time;
        this.sale_time = sale_time;
        this.trade_date = trade_date;
        this.sale_way = sale_way;
        this.sale_type = sale_type;
        this.sale_src = sale_src;
        this.link_no = link_no;
        this.oper_no = oper_no;
        this.store_house_no = store_house_no;
        this.vip_no = vip_no;
        this.vip_card_number = vip_card_number;
        this.sum_point = sum_point;
        this.current_integral = current_integral;
        // This constructor gives is_integral_abnormal, is_market_coupon_abnormal and terminal_type
        // no default, so they hold exactly what the caller passes.
        this.is_integral_abnormal = is_integral_abnormal;
        this.is_promote_coupon_abnormal = is_promote_coupon_abnormal;
        this.is_market_coupon_abnormal = is_market_coupon_abnormal;
        this.sum_org_amt = sum_org_amt;
        this.sum_promote_amt = sum_promote_amt;
        this.sum_allowance_amt = sum_allowance_amt;
        this.sum_reduce_cash_amt = sum_reduce_cash_amt;
        this.sum_amt = sum_amt;
        this.shifts = shifts;
        this.shift_id = shift_id;
        this.total_qty = total_qty;
        this.third_order_id = third_order_id;
        this.vip_show_info = vip_show_info;
        this.integral_exchange_flag = integral_exchange_flag;
        this.terminal_type = terminal_type;
        this.vip_rebate_amt = vip_rebate_amt;
        this.vip_rebate_gift_balance = vip_rebate_gift_balance;
        this.memo = memo;
    }

    public String getBrh_no() {
        return brh_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCurrent_integral() {
        return current_integral;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * record; null if setDetail_shares was never called.
     */
    public List<SaleUploadShare> getDetail_shares() {
        return detail_shares;
    }

    /**
     * Same list reference the record holds; null until setDetails runs.
     */
    public List<SaleUploadDetail> getDetails() {
        return details;
    }

    public String getErp_order_id() {
        return erp_order_id;
    }

    public String getFlow_id() {
        return flow_id;
    }

    /**
     * Null for records built with the no-argument constructor until setId is called.
     */
    public Long getId() {
        return id;
    }

    public String getIntegral_exchange_flag() {
        return integral_exchange_flag;
    }

    public String getIs_integral_abnormal() {
        return is_integral_abnormal;
    }

    public String getIs_market_coupon_abnormal() {
        return is_market_coupon_abnormal;
    }

    public String getIs_promote_coupon_abnormal() {
        return is_promote_coupon_abnormal;
    }

    public String getLink_no() {
        return link_no;
    }

    public String getMac_no() {
        return mac_no;
    }

    public String getMemo() {
        return memo;
    }

    public String getOper_no() {
        return oper_no;
    }

    public String getOrder_id() {
        return order_id;
    }

    /**
     * Same list reference the record holds; null until setPays runs.
     */
    public List<SaleUploadPay> getPays() {
        return pays;
    }

    public String getSale_src() {
        return sale_src;
    }

    public String getSale_time() {
        return sale_time;
    }

    public String getSale_type() {
        return sale_type;
    }

    public String getSale_way() {
        return sale_way;
    }

    public String getShift_id() {
        return shift_id;
    }

    public String getShifts() {
        return shifts;
    }

    public String getShopAdminId() {
        return shopAdminId;
    }

    public String getStore_house_no() {
        return store_house_no;
    }

    public String getSum_allowance_amt() {
        return sum_allowance_amt;
    }

    /**
     * Returned as stored text; callers parse it themselves.
     */
    public String getSum_amt() {
        return sum_amt;
    }

    public String getSum_org_amt() {
        return sum_org_amt;
    }

    public String getSum_point() {
        return sum_point;
    }

    public String getSum_promote_amt() {
        return sum_promote_amt;
    }

    public String getSum_reduce_cash_amt() {
        return sum_reduce_cash_amt;
    }

    public String getSync_id() {
        return sync_id;
    }

    public String getTerminal_type() {
        return terminal_type;
    }

    public String getThird_order_id() {
        return third_order_id;
    }

    public String getTotal_qty() {
        return total_qty;
    }

    public String getTrade_date() {
        return trade_date;
    }

    public String getUploadErrMsg() {
        return uploadErrMsg;
    }

    /**
     * 0 for a new record, because the field is a primitive int.
     */
    public int getUploadErrNum() {
        return UploadErrNum;
    }

    public String getUploadFlag() {
        return uploadFlag;
    }

    public String getVip_card_number() {
        return vip_card_number;
    }

    public String getVip_no() {
        return vip_no;
    }

    public String getVip_rebate_amt() {
        return vip_rebate_amt;
    }

    public String getVip_rebate_gift_balance() {
        return vip_rebate_gift_balance;
    }

    public String getVip_show_info() {
        return vip_show_info;
    }

    public void setBrh_no(String brh_no) {
        this.brh_no = brh_no;
    }

    /**
     * No format check is made, so the value need not match the yyyy-MM-dd HH:mm:ss form the
     * constructor produces.
     */
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCurrent_integral(String current_integral) {
        this.current_integral = current_integral;
    }

    /**
     * Stores the caller's list reference without copying; later edits to that list by the caller
     * change this record too.
     */
    public void setDetail_shares(List<SaleUploadShare> detail_shares) {
        this.detail_shares = detail_shares;
    }

    /**
     * Keeps the caller's list reference, as setDetail_shares does.
     */
    public void setDetails(List<SaleUploadDetail> details) {
        this.details = details;
    }

    public void setErp_order_id(String erp_order_id) {
        this.erp_order_id = erp_order_id;
    }

    public void setFlow_id(String flow_id) {
        this.flow_id = flow_id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIntegral_exchange_flag(String integral_exchange_flag) {
        this.integral_exchange_flag = integral_exchange_flag;
    }

    public void setIs_integral_abnormal(String is_integral_abnormal) {
        this.is_integral_abnormal = is_integral_abnormal;
    }

    public void setIs_market_coupon_abnormal(String is_market_coupon_abnormal) {
        this.is_market_coupon_abnormal = is_market_coupon_abnormal;
    }

    public void setIs_promote_coupon_abnormal(String is_promote_coupon_abnormal) {
        this.is_promote_coupon_abnormal = is_promote_coupon_abnormal;
    }

    public void setLink_no(String link_no) {
        this.link_no = link_no;
    }

    /**
     * Overrides the machine number taken from AppSettings at construction.
     */
    public void setMac_no(String mac_no) {
        this.mac_no = mac_no;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setOper_no(String oper_no) {
        this.oper_no = oper_no;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * Keeps the caller's list reference, as setDetail_shares does.
     */
    public void setPays(List<SaleUploadPay> pays) {
        this.pays = pays;
    }

    public void setSale_src(String sale_src) {
        this.sale_src = sale_src;
    }

    public void setSale_time(String sale_time) {
        this.sale_time = sale_time;
    }

    public void setSale_type(String sale_type) {
        this.sale_type = sale_type;
    }

    public void setSale_way(String sale_way) {
        this.sale_way = sale_way;
    }

    public void setShift_id(String shift_id) {
        this.shift_id = shift_id;
    }

    public void setShifts(String shifts) {
        this.shifts = shifts;
    }

    public void setShopAdminId(String shopAdminId) {
        this.shopAdminId = shopAdminId;
    }

    public void setStore_house_no(String store_house_no) {
        this.store_house_no = store_house_no;
    }

    public void setSum_allowance_amt(String sum_allowance_amt) {
        this.sum_allowance_amt = sum_allowance_amt;
    }

    public void setSum_amt(String sum_amt) {
        this.sum_amt = sum_amt;
    }

    public void setSum_org_amt(String sum_org_amt) {
        this.sum_org_amt = sum_org_amt;
    }

    public void setSum_point(String sum_point) {
        this.sum_point = sum_point;
    }

    public void setSum_promote_amt(String sum_promote_amt) {
        this.sum_promote_amt = sum_promote_amt;
    }

    public void setSum_reduce_cash_amt(String sum_reduce_cash_amt) {
        this.sum_reduce_cash_amt = sum_reduce_cash_amt;
    }

    public void setSync_id(String sync_id) {
        this.sync_id = sync_id;
    }

    public void setTerminal_type(String terminal_type) {
        this.terminal_type = terminal_type;
    }

    public void setThird_order_id(String third_order_id) {
        this.third_order_id = third_order_id;
    }

    public void setTotal_qty(String total_qty) {
        this.total_qty = total_qty;
    }

    /**
     * Accepts any text; nothing enforces the date-only form the constructor writes.
     */
    public void setTrade_date(String trade_date) {
        this.trade_date = trade_date;
    }

    public void setUploadErrMsg(String uploadErrMsg) {
        this.uploadErrMsg = uploadErrMsg;
    }

    /**
     * Any int is accepted, negatives included; no counting logic lives in this class.
     */
    public void setUploadErrNum(int uploadErrNum) {
        UploadErrNum = uploadErrNum;
    }

    /**
     * Plain assignment; nothing here updates UploadErrNum or uploadErrMsg along with the flag, so
     * callers keep the three in step.
     */
    public void setUploadFlag(String uploadFlag) {
        this.uploadFlag = uploadFlag;
    }

    public void setVip_card_number(String vip_card_number) {
        this.vip_card_number = vip_card_number;
    }

    public void setVip_no(String vip_no) {
        this.vip_no = vip_no;
    }

    public void setVip_rebate_amt(String vip_rebate_amt) {
        this.vip_rebate_amt = vip_rebate_amt;
    }

    public void setVip_rebate_gift_balance(String vip_rebate_gift_balance) {
        this.vip_rebate_gift_balance = vip_rebate_gift_balance;
    }

    /**
     * Like every setter here, it accepts null and validates nothing.
     */
    public void setVip_show_info(String vip_show_info) {
        this.vip_show_info = vip_show_info;
    }
}

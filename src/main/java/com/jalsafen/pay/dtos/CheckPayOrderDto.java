/*
 * Models the reply to an order status query: msg and code, a two-level print map of strings, and a
 * data record with the trade's order numbers, time, amounts, discounts and payer. Every trade
 * value is a String.
 */
package com.jalsafen.pay.dtos;

import java.io.Serializable;
import java.util.Map;

public class CheckPayOrderDto implements Serializable {
  

    public   String msg;

    public   String code;
    /**
     * 返回结果
     */
    public  Map<String , Map<String,String>> print;

     /**
     * 返回数据
     */
    public CheckPayOrder data;

    /**
     * Non-static, so each instance holds a reference to its enclosing CheckPayOrderDto.
     */
    public  class  CheckPayOrder {

         /**
         *商户多窗口订单号
         */
        public  String sn;

        public  String third_sn;

        /**
         *  交易时间
         * */
        public String time;

        /**
         * 交易凭证号
         */
        public String trade_no;

        public String coupon_memo;

        public String shop_coupon_memo;

        public String trade_date;

        public String amount;

        public String coupon_amount;

        public String shop_coupon_amount;

        public String total_amount;

        public String third_channel_trade_no;

        public String payment_method_name;

        public String buyer_logon_id;

        public String memo;

        public String scene_name;

        public String payer;

        public String confirm_code;

    }

}

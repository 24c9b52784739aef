/*
 * Holds the reply to an add-order payment request in public string fields. The top level has code,
 * msg and order fields. A nested data record describes the settled trade: amounts, discounts,
 * status, time and payer. Every value is kept as a String, so callers must parse amounts and times
 * themselves.
 */
package com.jalsafen.pay.dtos;

import java.io.Serializable;

public class AddPayOrderDto implements Serializable {

    public mData data;
    public  String code;
    public   String msg;
    public   String order_data;
    public   String order_no;
    public   String pay_name;
    public   String pay_type;



    /**
     * Non-static inner class, so each instance is tied to an enclosing AddPayOrderDto. Serializing
     * one also writes that outer object.
     */
    public class mData implements Serializable {

        /**
         *交易凭证号
         */
        public String trade_no;

         /**
         *  成功时的金额
         * */
        public String amount;

        public String payment_method_name;

        public String scene_name;

         /**
         *  实收总金额
         * */
        public String total_amount;
        /**
         *  优惠金额
         * */
        public String coupon_amount;
        /**
         *  卡优惠信息
         * */
        public String coupon_memo;
        /**
         *  店铺优惠总金额
         * */
        public String shop_coupon_amount;
        /**
         *  商家优惠信息
         * */
        public String shop_coupon_memo;

        public String payment_status;

        /**
         *  交易时间
         * */
        public String time;

        public String trade_date;

        /**
         *  交易凭证号
         * */
        public String confirm_code;

        /**
         *商户多窗口订单号
         */
        public String sn;

        public String third_sn;

        public String payer;

        public String buyer_logon_id;

        public String memo;

    }

    /**
     * Error record with a return code, return message and error description; like mData, it is
     * non-static.
     */
    public  class Error implements Serializable{


        public  String return_code;
        public  String return_msg;

        public  String err_code_des;
    }

}

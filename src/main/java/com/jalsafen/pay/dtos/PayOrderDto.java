/*
 * Carries the reply to a payment request: msg, code, and a data record with order numbers, payment
 * status and time, card type, amounts, discounts, buyer account and scene name. Every field is a
 * public String.
 */
package com.jalsafen.pay.dtos;

import java.io.Serializable;

public class PayOrderDto implements Serializable {
  

    public String msg;

    public String code;

    /**
     * 返回数据
     */
    public PayOrder data;

    /**
     * Non-static inner class; building one requires an enclosing PayOrderDto instance.
     */
    public  class  PayOrder {

        public  String sn;

        public  String third_sn;

        public String payment_status;


        /**
         *  支付时间
         * */
        public String payment_time;

        public String trade_no;

        public String coupon_memo;

        public String shop_coupon_memo;

        public String card_type;

        public String amount;

        public String coupon_amount;

        public String shop_coupon_amount;

        public String total_amount;

        public String payment_method_name;


         /**
         * 买家支付宝账号
         * */
        public String buyer_logon_id;

        public String scene_name;

    }



}

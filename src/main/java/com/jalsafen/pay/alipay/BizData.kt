package com.jalsafen.pay.alipay

/**
 * Amounts are whole Ints in the given currency, which defaults to CNY; every other field must be
 * supplied.
 */
data class BizData(
        val actual_pay_amount: Int,//交易金额
        val actual_pay_time: String,//交易时间
        val biztid: String,
        val change_amount: Int,//找零
        val merchant_discount_amount: Int,//优惠金额
        val merchant_name: String,//商户名称
        val origin_amount: Int,//应收/总计
        val out_trade_id: String,//订单号
        val pay_status: String,//交易状态
        val shop_address: String,//商户门店地址
        val shop_contract: String,//门店联系
        val shop_name: String,//门店名称
        val shop_type: String,//门店编号
        val skus: List<Sku>,
        val trade_id: String,//交易单号
        val trade_source: String,
        val currency: String = "CNY"
)

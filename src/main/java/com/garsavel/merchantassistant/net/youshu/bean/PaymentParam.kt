package com.garsavel.merchantassistant.net.youshu.bean

/**
 * <p>
 * 支付页面请求参数
 * </p>
 */
data class PaymentParam(var erpOrderId: String = "", var newErpOrderId: String = "", var newVersion: Int = 1, var paySplit: Int = 0)

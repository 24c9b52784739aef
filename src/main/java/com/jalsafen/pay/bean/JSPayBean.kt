package com.jalsafen.pay.bean

/**
 *@describe js调用支付，请求参数对象
 */
data class JSPayBean(
    val orderType: String,
    val productType: String,
    val order_info: String = "店务通OCR充值",
    /**1为是，2为否**/
    val is_minipg: String = "1",
    val sub_appid: String = "",
    val sub_openid: String = "",
    val total_amount: String = "", //分
    val notify_url: String = "",
    val mch_create_ip: String = "",
) : OpenApiReqBean()

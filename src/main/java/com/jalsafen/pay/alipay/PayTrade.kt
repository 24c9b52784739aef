/*
 * Pairs an integer payment status with a string sub-code used on failure.
 */
package com.jalsafen.pay.alipay

data class PayTrade(
        val payStatus: Int,//支付状态
        val subCode: String //支付失败返回码
)

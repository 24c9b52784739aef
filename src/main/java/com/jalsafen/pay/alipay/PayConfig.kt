/*
 * Carries a payment timeout and a loading flag that defaults to off.
 */
package com.jalsafen.pay.alipay

data class PayConfig(
        val timeout: Int,//支付超时时间
        val isOpenLoading: Boolean = false //是否开启支付loading
)

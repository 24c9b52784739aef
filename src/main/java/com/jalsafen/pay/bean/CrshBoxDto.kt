package com.jalsafen.pay.bean

/**
 * 收银盒接口（登录校验、支付配置）的返回：code 为 "0" 时成功，msg 为错误信息
 */
data class CrshBoxDto(
        val code: String? = null,
        val msg: String? = null
)

package com.garsavel.merchantassistant.net.response

/**
 * 数据保护配置返回：code 为 0 时 data 以 JSON 保存在 "dataProtection"，否则显示 msg
 */
data class DataProtectionResBean(
    val code: Int = 0,
    val msg: String? = null,
    val data: Any? = null
)

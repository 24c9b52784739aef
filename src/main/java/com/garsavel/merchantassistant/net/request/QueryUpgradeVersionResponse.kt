package com.garsavel.merchantassistant.net.request

/**
 * Describe : 升级检测返回：success 且 code 为 0 时 data 为服务器上的版本信息
 */
data class QueryUpgradeVersionResponse(
    val success: Boolean = false,
    val code: Int = 0,
    val msg: String? = null,
    val data: QueryUpgradeVersionResponseData? = null
)

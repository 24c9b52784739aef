package com.garsavel.merchantassistant.net.response

/**
 * 生鲜系统配置表接口
 */
data class GetSystemSetResponse(
    val DATA_1: List<GetFreashPrBillSystemSetResponseDATA1>?,
)

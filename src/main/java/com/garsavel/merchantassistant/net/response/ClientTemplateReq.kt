package com.garsavel.merchantassistant.net.response

/**
 * Describe : 查询客户模板（运饭 queryCustomerTemplate）
 */
data class ClientTemplateReq(
    val customerCode: String
)

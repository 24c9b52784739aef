/*
 * Wraps a single FlowNo string as the whole request body.
 */
package com.garsavel.merchantassistant.net.request

data class GetZtSystemRetamountRequest(
    // 不可为空值
    val FlowNo: String,
)

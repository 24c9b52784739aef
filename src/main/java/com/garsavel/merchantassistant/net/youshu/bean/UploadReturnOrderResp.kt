/*
 * Reply to a return order upload; both integral values must be given, since neither has a default.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class UploadReturnOrderResp(
    val curIntegral: Double,
    val returnIntegral: Double
)

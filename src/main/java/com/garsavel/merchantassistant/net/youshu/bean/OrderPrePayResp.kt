/*
 * Wraps prepay results; the list defaults to empty but may still be null.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class OrderPrePayResp(
val memberNewRePayRespVos: List<OrderPrePayRespVos>? = listOf()
)

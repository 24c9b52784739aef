/*
 * Identifies one order to delete by its ERP and platform ids.
 */
package com.garsavel.merchantassistant.net.youshu.bean

/**
 * All three fields are required and immutable, with no defaults.
 */
data class DeleteRePayOrderReqVo(
    //订单id，非平台订单id
    val erpOrderId: String,
    val platOrderId: String,
    //删除类型
    val type: Int
)

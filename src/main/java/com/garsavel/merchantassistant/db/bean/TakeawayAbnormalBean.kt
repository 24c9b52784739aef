/*
 * Records an abnormal takeaway order with its local, third-party and shipping ids, store and
 * clerks.
 */
package com.garsavel.merchantassistant.db.bean

data class TakeawayAbnormalBean(
    val id: Long,
    val orderId: Long,
    val thirdOrderId: String,
    val storeId: Long,
    val shopAdminId: Long,
    val orderType: Long,
    val createTime: Long,
    val wmTypeCode: String,
    val shipOrderId: String,
    val clerkIds: String
)

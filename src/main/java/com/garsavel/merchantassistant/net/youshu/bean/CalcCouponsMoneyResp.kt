/*
 * Immutable result data with goods details, order pay money, and store, worker and user ids;
 * `userId` is a `Long` here but a `String` in the request.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class CalcCouponsMoneyResp(
    val goodsDetails: List<GoodsDetail>,
    val orderPayMoney: Long,
    val shopAdminId: Long,
    val storeId: Long,
    val storeName: String,
    val thirdOrderId: String,
    val useSource: Long,
    val userId: Long,
    val workerId: Long
)

/*
 * Bundles store, user and worker ids and a status code with lists of goods and coupon entries.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class CouponConsumeResult(
    val shopAdminId: Int,
    val status: Int,
    val storeId: Int,
    val storeName: String,
    val userId: Long,
    val workerId: Long,
    val goodsDetails: List<ConsumeCouponGoodItem>,
    val coupon: List<ConsumeCoupon>
)

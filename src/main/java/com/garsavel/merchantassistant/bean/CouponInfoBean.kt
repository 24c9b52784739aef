/*
 * Holds one coupon's record, with prices and dates kept as strings; couponNum alone is mutable, so
 * the total follows any later change to the count.
 */
package com.garsavel.merchantassistant.bean

import com.garsavel.device.util.DoubleUtils

data class CouponInfoBean(
    val buyingDate: String,
    val clerkId: Int,
    val couponAllCode: String,
    val couponCode: String,
    val couponDesc: String,
    val couponDiscountPrice: String,
    val couponName: String,
    var couponNum: Int,
    val couponPrice: String,
    val couponState: Int,
    val couponType: Int,
    val couponTypeName: String,
    val createDate: String,
    val expireDate: String,
    val hitItem: Int,
    val shopAdminId: Int,
    val skuId: String,
    val storeId: Int,
    val worker: String,
    val usingDate: String
) {
    /**
     * Converts couponPrice through DoubleUtils.valueOf, then multiplies it by the current
     * couponNum on each call.
     */
    fun getTotalCouponPrice() = DoubleUtils.valueOf(couponPrice) * couponNum
}

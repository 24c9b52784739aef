/*
 * Holds an order upload request: amounts as Long, creation time as a String, and lists of goods,
 * coupons and payment items.
 */
package com.garsavel.merchantassistant.net.youshu.bean

/**
 * Each property has a default, so an instance can be built empty and filled in later; the lists
 * are nullable but start empty.
 */
data class UploadOrderReq(
    var createTime:String ="",
    var money: Long = 0,
    var payMoney: Long = 0,
    var thirdOrderId: String = "",
    var additionalProperties: String = "",
    var couponDeductionMoney: Long = 0L,
    var couponIds: String = "",
    var deservedIntegral: Long = 0L,
    var discountDeductionMoney: Long = 0L,
    var flowNo: String = "",
    var integral: Long = 0L,
    var integration: Long = 0L,
    var isCalcIntegration: Int = 0,
    var memberId: Long = 0L,
    var overIntegralLimit: Int = 0,
    var platformType: Int = 11,
    var redDeductionMoney: Long = 0,
    var goodsDetails: List<GoodDetailItem>? = listOf(),
    var couponList: List<CouponItem>? = listOf(),
    var payLists: List<PayWayItem>? = listOf()
)

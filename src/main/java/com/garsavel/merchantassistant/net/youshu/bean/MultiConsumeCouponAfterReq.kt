/*
 * All fields default to empty or zero, so instances can start blank.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class MultiConsumeCouponAfterReq(
    var couponCodeList: List<String> = listOf(),
    var status :Int = 0,
    var thirdOrderId : String = "",
    var userId : String = ""
)

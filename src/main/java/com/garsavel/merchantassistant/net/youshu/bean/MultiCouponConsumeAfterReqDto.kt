/*
 * Mutable coupon-consumption payload whose fields default to empty, zero or an empty list.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class MultiCouponConsumeAfterReqDto(

    var shopAdminId: String = "",

    var status :Int = 0,

    var storeId: String = "",

    var thirdOrderId : String = "",

    var useSource: Int = 1,

    var userId : String = "",

    var couponUserList : MutableList<CouponUserList> = mutableListOf() ,

    var orderPayMoney : Long = 0

)

/*
 * Bundles prepay entries with coupon-lock items; both lists default to null, not to empty.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class OrderPrePayReq (
    var memberNewRePayReqVos:List<OrderPrePayParam>? = null,
    var kposLockCouponReqList:List<KPosLockCouponListItem>? = null
)

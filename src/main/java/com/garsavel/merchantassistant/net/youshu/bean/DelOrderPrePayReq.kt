/*
 * Request body combining a list of order deletions with a multiConsumeCouponAfterReq.
 */
package com.garsavel.merchantassistant.net.youshu.bean

/**
 * Both parts default to null, so either may be left out.
 */
data class DelOrderPrePayReq(
    val memberNewDeleteRePayOrderReqVo: List<DeleteRePayOrderReqVo>? =  null,
    val multiConsumeCouponAfterReq: MultiConsumeCouponAfterReq? = null
)

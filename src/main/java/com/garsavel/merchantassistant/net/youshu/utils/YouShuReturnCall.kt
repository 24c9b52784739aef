/*
 * Callback receiving a return's outcome, message, two integral values and member refund details.
 */
package com.garsavel.merchantassistant.net.youshu.utils

interface YouShuReturnCall {
    fun result(
        result: Boolean
        , message: String?
        , totalIntegral: Double
        , currentIntegral: Double,
        vipPayDetail: List<VipPayDetail>
    )
}

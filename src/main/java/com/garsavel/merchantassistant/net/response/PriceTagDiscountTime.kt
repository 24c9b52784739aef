/*
 * One time-slot entry of a price-tag discount, used as the element type of TimeslotList in
 * PriceTagDiscountDetailRes.
 */
package com.garsavel.merchantassistant.net.response

open class PriceTagDiscountTime(
        //折扣开始时间
        var DiscountStartTime: String? = "",
        //折扣率
        var DiscountAmount: String? = "",

        //生产日期
        var ProductDate: String? = "",

        var Sequence: String = "",
        var OriginalAmount: String? = ""

)

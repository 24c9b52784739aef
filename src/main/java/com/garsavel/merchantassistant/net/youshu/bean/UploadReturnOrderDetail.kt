/*
 * Holds one returned goods line; number is a Double, so fractional quantities fit.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class UploadReturnOrderDetail(
    var number: Double = 0.0,
    var payMoney: Long = 0L,
    var upc: String = "",
    var scatType: Long = 0L
)

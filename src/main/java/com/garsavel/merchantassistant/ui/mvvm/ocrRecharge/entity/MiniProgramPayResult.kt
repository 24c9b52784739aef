/*
 * Holds one payment outcome: a code, a message, an order number, an optional trade number that
 * defaults to empty, and the amount after the change.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.entity

data class MiniProgramPayResult(
    val code: Int,
    val msg: String,
    val orderNo: String,
    val xddTradeNo: String = "",
    val afterChangeAmount: Long
)

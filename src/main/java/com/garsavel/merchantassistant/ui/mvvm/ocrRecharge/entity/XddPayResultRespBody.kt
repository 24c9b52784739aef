/*
 * Holds a payment status and trade number nested under a response body; both fields default to
 * empty strings.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.entity

data class XddPayResultRespBody(
    val pay_status: String = "",
    val xdd_trade_no: String = ""
)

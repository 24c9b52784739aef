/*
 * Every string field defaults to empty, so a caller must pass only body, which alone may be null
 * and holds the nested payment status and trade number.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.entity

data class XddPayResultResp(
    val ticket: String = "",
    val status: String = "",
    val message: String = "",
    val result_code: String = "",
    val mch_code: String = "",
    val timestamp: String = "",
    val err_code: String = "",
    val err_msg: String = "",
    val body: XddPayResultRespBody?
)

/*
 * Request body pairing a sheet number with a wave number.
 */
package com.garsavel.merchantassistant.net.request

data class RequestPriceGetSupListReq(
    val sheet_no: String,
    val wave_no: String,
)

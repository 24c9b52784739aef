/*
 * Pairs a required customer number with a sheet number that defaults to empty.
 */
package com.garsavel.merchantassistant.net.request

data class ClientSettleReq(
    val CustNo: String,
    val SheetNo: String = ""
)

/*
 * Pairs a required operator id with a sheet number that defaults to empty.
 */
package com.garsavel.merchantassistant.net.request

data class ClientResetReq(
    val OperId: String,
    val SheetNo: String = ""
)

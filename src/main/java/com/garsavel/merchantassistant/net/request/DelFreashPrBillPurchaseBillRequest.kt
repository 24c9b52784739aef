/*
 * Request pairing a sheet number with an item number, both required.
 */
package com.garsavel.merchantassistant.net.request

data class DelFreashPrBillPurchaseBillRequest(
    val sheet_no: String,
    val itemno: String,
)

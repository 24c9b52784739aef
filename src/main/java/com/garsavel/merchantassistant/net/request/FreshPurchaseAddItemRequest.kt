/*
 * Request fields for adding an item to a purchase sheet; only WaveNo may be null.
 */
package com.garsavel.merchantassistant.net.request

data class FreshPurchaseAddItemRequest(
    val sheet_no: String,
    val WaveNo: String?,
    val ItemId: String,
    val OperId: String
)

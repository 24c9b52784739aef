/*
 * Holds a single non-null string from the fresh purchase item check.
 */
package com.garsavel.merchantassistant.net.response

data class GetFreashPrBillItemCheckResponse(
    val InfreashPrBill: String
)

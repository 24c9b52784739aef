/*
 * Holds one non-null discount code string that is to be parsed.
 */
package com.garsavel.merchantassistant.net.request

data class ParseBarcodeDiscountCodeReq(
    val DiscountCode: String
)

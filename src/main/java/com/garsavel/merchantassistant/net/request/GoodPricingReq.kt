/*
 * Pricing query payload, where branch codes may be null but barcodes and item ids may not.
 */
package com.garsavel.merchantassistant.net.request

data class GoodPricingReq(
        val BranchCodes: List<String>?,
        val Barcodes: List<String>,
        val ItemIds: List<String>,
        val SheetType: String,
)

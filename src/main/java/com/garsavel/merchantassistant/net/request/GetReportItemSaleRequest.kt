/*
 * Item sales report query whose item id, barcode and branch must be passed but may be null.
 */
package com.garsavel.merchantassistant.net.request

data class GetReportItemSaleRequest(
    val ItemId: String?,
    val barcode: String?,
    val BranchId: String?,
)

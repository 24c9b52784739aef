/*
 * Request in which all four fields are required, non-null strings.
 */
package com.garsavel.merchantassistant.net.request

data class GetSalesPromotionPriceReq(
    val BranchNo: String,
    val CustNo: String,
    val ItemId: String,
    val ItemSubno: String,
)

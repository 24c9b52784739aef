/*
 * Carries customer, branch, sheet type and lists of item subnos and item codes.
 */
package com.garsavel.merchantassistant.net.request

data class GetWholesalePriceReq(
    val CustId: String,
    val BranchId: String,
    val ItemSubnos: List<String>,
    val ItemCodes: List<String>,
    val SheetType: String,
)

/*
 * Three required strings: customer number, branch id and item id for a sales query.
 */
package com.garsavel.merchantassistant.net.request

data class ItemSalesRequest(
    val CustNo: String,
    val BranchId: String,
    val ItemId: String
)

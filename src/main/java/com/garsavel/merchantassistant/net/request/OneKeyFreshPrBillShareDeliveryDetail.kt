/*
 * Delivery line for one item: all four quantities are non-null strings, while branch, customer
 * flag and item id may be null.
 */
package com.garsavel.merchantassistant.net.request

data class OneKeyFreshPrBillShareDeliveryDetail(
    val BranchNo: String?,
    val CustFlag: String?,
    val DeliverQty: String,
    val ItemId: String?,
    val Pcs: String,
    val TareQty: String,
    val WeightQty: String
)

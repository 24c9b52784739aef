/*
 * Immutable request body for moving an item quantity from an out location to an in location at a
 * delivery branch; optional ids default to null.
 */
package com.garsavel.merchantassistant.net.request

data class TransferLocationRequest(
    val deliveryBranchCode: String,
    val deliveryBranchId: String? = null,
    val goodsId: String? = null,
    val inLocationCode: String,
    val itemId: String,
    val outLocationCode: String,
    val outLocationId: String? = null,
    val qty: String,
    val storeId: String? = null,
    val madeDate: String? = null
) {


}

/*
 * Holds an item's identifiers and its several prices, each kept as a string.
 */
package com.garsavel.merchantassistant.bean

data class WholesalePriceResponse(
    val ActuralPrice: String,
    val ItemId: String,
    val ItemSubno: String,
    val OriginalPrice: String,
    val PurchasePrice: String,
    val RetailPrice: String,
    val SalesPrice: String
)

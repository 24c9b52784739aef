/*
 * One sales row with a date, a price and a count, all kept as strings.
 */
package com.garsavel.merchantassistant.net.request

data class ItemSalesResponse(
    val OperDate: String,
    val ValidPrice: String,
    val ValidNum: String
)

/*
 * Pairs a nullable item id with a mutable rank that defaults to 0.
 */
package com.garsavel.merchantassistant.net.request

data class ItemRankings (
    val itemId: String?,
    var itemRanking: Int = 0
)

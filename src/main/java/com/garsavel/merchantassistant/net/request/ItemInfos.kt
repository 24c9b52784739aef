/*
 * Holds an item's ids and category, an optional name and sub-number, and a required list of
 * sub-items.
 */
package com.garsavel.merchantassistant.net.request

data class ItemInfos(
    val itemId: String, val itemNo: String,  val categoryId: String, val itemName : String? = null, val itemSubNo : String? = null, val itemSubInfos : List<ItemSubInfosItem>
)

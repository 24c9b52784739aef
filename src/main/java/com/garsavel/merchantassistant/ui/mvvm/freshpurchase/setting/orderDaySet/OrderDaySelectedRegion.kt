/*
 * A region picked for a rule. Matching and deduplication compare its trimmed id and name.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.orderDaySet

data class OrderDaySelectedRegion(
    val id: String,
    val name: String
) {
    fun normalizedId(): String = id.trim()

    fun normalizedName(): String = name.trim()
}

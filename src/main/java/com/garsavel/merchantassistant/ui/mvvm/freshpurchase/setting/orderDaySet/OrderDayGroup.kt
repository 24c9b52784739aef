/*
 * Pairs selected weekdays with regions, joining region ids with commas and names with a full-width
 * comma.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.orderDaySet

data class OrderDayGroup(
    val selectedWeekdays: Set<Int>,
    val regions: List<OrderDaySelectedRegion> = emptyList()
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and each copy draws a fresh
     * key.
     */
    val localKey: Long = nextOrderDayGroupKey()

    val regionId: String
        get() = regions.joinToString(",") { it.id }

    val regionName: String
        get() = regions.joinToString("\uff0c") { it.name }
}

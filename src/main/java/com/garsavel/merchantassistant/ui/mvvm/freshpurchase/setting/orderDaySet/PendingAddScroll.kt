/*
 * Gives a row's scroll offset in dp: 44 plus rowIndex times the section's row height.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.orderDaySet

internal data class PendingAddScroll(
    val section: OrderDayAddSection,
    val rowIndex: Int
) {
    fun scrollOffsetDp(): Int = 44 + rowIndex * section.rowHeightDp
}

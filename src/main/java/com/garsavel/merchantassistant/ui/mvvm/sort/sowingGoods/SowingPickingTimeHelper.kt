/*
 * Builds the comma-joined picking times for sowing order details and stamps an item's picking time
 * when its sorted quantity changes. Both use the current time in the pattern below unless a time
 * is passed in.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods

import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SowingPickingTimeHelper {

    private const val DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"

    fun buildPickingTimes(
        list: List<SortOrderDetail>,
        defaultPickingTime: String = currentPickingTime(),
    ): String {
        // When no item has a picking time yet, every item gets the default one
        val allEmpty = list.isNotEmpty() && list.all { it.pickingTime.isNullOrBlank() }
        // Every time is followed by a comma, so two items give "a,b," and an empty list gives an
        // empty string.
        return list.fold(StringBuilder()) { builder, item ->
            val pickingTime = if (allEmpty) defaultPickingTime else item.pickingTime.orEmpty()
            builder.append(pickingTime).append(",")
        }.toString()
    }

    private fun currentPickingTime(): String {
        return SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(Date())
    }

    fun updatePickingTimeIfQuantityChanged(
        item: SortOrderDetail,
        newFjQty: String,
        pickingTime: String = currentPickingTime(),
    ) {
        // Sending the same quantity again keeps the earlier time.
        if (item.fjQty != newFjQty) {
            item.pickingTime = pickingTime
            item.fjQty = newFjQty
        }
    }
}

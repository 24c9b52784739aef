/*
 * Gives each add section its lazy list item index and row height.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.orderDaySet

/** 添加入口所在的列表项下标及行高（dp）。 */
internal enum class OrderDayAddSection(val lazyItemIndex: Int, val rowHeightDp: Int) {
    STORE(lazyItemIndex = 0, rowHeightDp = 98),
    CUSTOMER(lazyItemIndex = 2, rowHeightDp = 98),
    DISABLED_DATE(lazyItemIndex = 4, rowHeightDp = 52),
    DISABLED_TIME(lazyItemIndex = 6, rowHeightDp = 52)
}

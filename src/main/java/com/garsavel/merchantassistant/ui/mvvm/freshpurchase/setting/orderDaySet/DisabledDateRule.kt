/*
 * Describes a disabled date range that may repeat every year.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.orderDaySet

internal data class DisabledDateRule(
    val name: String,
    val repeatYearly: Boolean,
    val startDate: String,
    val endDate: String
)

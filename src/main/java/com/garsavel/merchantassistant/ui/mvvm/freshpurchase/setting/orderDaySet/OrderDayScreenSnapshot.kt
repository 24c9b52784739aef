/*
 * Bundles store and customer region rules with disabled date and time rules into one value.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.orderDaySet

internal data class OrderDayScreenSnapshot(
    val storeRules: List<OrderDayGroup>,
    val customerRules: List<OrderDayGroup>,
    val disabledDateRules: List<DisabledDateRule>,
    val disabledTimeRules: List<DisabledTimeRule>
)

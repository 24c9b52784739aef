package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.orderDaySet

/** 禁用时段。 */
internal data class DisabledTimeRule(
    val startTime: String,
    val endTime: String
)

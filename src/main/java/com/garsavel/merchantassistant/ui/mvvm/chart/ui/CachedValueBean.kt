/*
 * Immutable holder for a condition's number, type, raw value and display value.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui

data class CachedValueBean(
    val conditionNo: String,
    val conditionType: String?,
    val value: String?,
    val displayValue: String?
)

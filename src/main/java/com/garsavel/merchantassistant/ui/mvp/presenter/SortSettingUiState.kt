/*
 * Snapshot of the packing-timing label and the two print-box switches that SettingViewModel
 * publishes.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

data class SortSettingUiState(
    val packingTimingText: String,
    val printBoxOpen: Boolean,
    val wholePrintBoxOpen: Boolean
)

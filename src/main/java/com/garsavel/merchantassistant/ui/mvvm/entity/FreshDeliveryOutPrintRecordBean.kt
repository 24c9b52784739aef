/*
 * Pairs a sheet number with its wave records, which are empty or null by default.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class FreshDeliveryOutPrintRecordBean(
    var sheetNo: String = "",
    var waveNos: MutableList<WaveNoRecordBean>? = null
)

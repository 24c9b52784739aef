/*
 * Immutable bill page data: records with count and money totals, empty or zero by default.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail

import com.garsavel.merchantassistant.net.business.bean.OCRRecordItem

data class OCRBillDetailState(
    val list: List<OCRRecordItem> = mutableListOf(),
    val totalCount: Int = 0,
    val totalMoney: Double = 0.0,
)

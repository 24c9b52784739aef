package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods

/** 批量下架的跳过条目，附带跳过原因 */
data class BatchSkippedItem(
    val itemId: String,
    val itemName: String? = null,
    val reason: String = "",
)

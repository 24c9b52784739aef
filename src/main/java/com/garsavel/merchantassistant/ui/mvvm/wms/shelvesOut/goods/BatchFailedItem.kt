package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods

/** 批量下架的失败条目 */
data class BatchFailedItem(
    val itemId: String,
    val itemName: String? = null,
    val message: String = "",
)

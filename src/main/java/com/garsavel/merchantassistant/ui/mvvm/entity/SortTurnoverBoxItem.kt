package com.garsavel.merchantassistant.ui.mvvm.entity

/**
 * 分拣周转箱明细项
 */
data class SortTurnoverBoxItem(
    val PuSheetNo: String,  // 收货单号
    val ItemId: String,
    val CodeNo: String          // 商品电子码
)

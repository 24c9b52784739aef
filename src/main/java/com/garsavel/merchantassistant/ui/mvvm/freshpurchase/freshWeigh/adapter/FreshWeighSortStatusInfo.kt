package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.adapter

/**
 * 分拣状态绑定所需的展示数据。
 */
internal data class FreshWeighSortStatusInfo(
    val status: FreshWeighSortStatus,
    val numeratorText: String,
    val denominatorText: String,
    val progressFraction: Double
)

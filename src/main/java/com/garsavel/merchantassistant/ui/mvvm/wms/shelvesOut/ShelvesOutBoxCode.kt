package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut

/**
 * 出库箱码明细。
 */
data class ShelvesOutBoxCode(
    val detailBoxCodeId: Long? = null,
    val boxCode: String,
    val qty: String
)

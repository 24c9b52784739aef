package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

/**
 * 门店刷新所需的查询条件。
 */
data class BranchRefreshContext(
    val sheetNo: String,
    val waveNo: String?,
    val branchNo: String,
    val custFlag: String?,
    val clsNo: String?,
    val colNo: String?,
    val supNo: String?,
    val filter: Boolean
)

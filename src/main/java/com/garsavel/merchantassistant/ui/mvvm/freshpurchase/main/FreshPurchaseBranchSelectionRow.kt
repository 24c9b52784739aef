package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

/**
 * 分店选择行的 UI 展示模型。
 */
data class FreshPurchaseBranchSelectionRow(
    val branchNo: String,
    val branchName: String,
    val orderQty: String,
    val shareSupId: String?,
    val shareSupName: String?,
    val locked: Boolean,
    val selected: Boolean,
    val custFlag: String = "0",
)

/*
 * Immutable result of a branch selection for one item, with branch lists and order amounts.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

/**
 * Only orderPcs and shareBranchMemo may be null; every other field must be given.
 */
data class FreshPurchaseBranchSelectionResult(
    val itemId: String,
    val branchNos: List<String>,
    val custFlags: List<String>,
    val branchNames: List<String>,
    val orderPcs: String?,
    val orderQty: String,
    val shareBranchMemo: String?,
)

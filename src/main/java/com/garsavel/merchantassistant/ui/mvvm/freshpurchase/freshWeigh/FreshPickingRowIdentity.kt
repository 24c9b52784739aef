package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh

/**
 * Nullable itemId, branchNo and custFlag triple identifying a fresh picking row.
 */
data class FreshPickingRowIdentity(
    val itemId: String?,
    val branchNo: String?,
    val custFlag: String?,
)

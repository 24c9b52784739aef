package com.garsavel.merchantassistant.net.inventory

/**
 * @see  InventoryBatchDetailResponse.batchStartDetail
 */
data class InventoryBatchDetail(
    val BranchName: String?,
    val OperRangeName: String?,
    val OperRangeClsName: String?,
    val LockDate: String?
)

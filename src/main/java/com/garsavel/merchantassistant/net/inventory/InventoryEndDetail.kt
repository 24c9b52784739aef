package com.garsavel.merchantassistant.net.inventory

/**
 * @see  InventoryBatchDetailResponse.batchEndDetail
 */
data class InventoryEndDetail(
    val OperName: String,
    val OperDate: String
)

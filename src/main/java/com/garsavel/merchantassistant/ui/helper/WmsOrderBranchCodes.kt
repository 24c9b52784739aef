package com.garsavel.merchantassistant.ui.helper

/**
 * The two halves of a YunFan composite branch code "delivery_store", as split by
 * WmsOrderWarehouseConfig.splitYunFanCompositeBranchCode.
 */
data class WmsOrderBranchCodes(
    val deliveryBranchCode: String,
    val storeCode: String,
)

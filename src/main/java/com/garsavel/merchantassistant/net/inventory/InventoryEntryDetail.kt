/*
 * One entry or recheck record, whose approval is read from ApproveFlag.
 */
package com.garsavel.merchantassistant.net.inventory

/**
 * @see InventoryBatchDetailResponse.inventoryEntryList
 * @see InventoryBatchDetailResponse.inventoryRecheckList
 */
data class InventoryEntryDetail(
    val SheetNo: String,
    val ApproveFlag: String,
    val OperName: String,
    val OperDate: String
) {
    /**
     * Only the exact string "1" counts as approved; any other flag does not.
     */
    fun isApprove(): Boolean =
        "1".equals(ApproveFlag)
}

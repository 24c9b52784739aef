/*
 * Gson maps each of four lists from a DATA_n key or its descriptive alternate; the accessors below
 * pick first rows and derive approval.
 */
package com.garsavel.merchantassistant.net.inventory

import com.google.gson.annotations.SerializedName

data class InventoryBatchDetailResponse(
    @SerializedName("DATA_1", alternate = ["batchStartDetailList"])
    private val batchStartDetailList: List<InventoryBatchDetail>,

    @SerializedName("DATA_2", alternate = ["inventoryEntryList"])
    val inventoryEntryList: List<InventoryEntryDetail>,

    @SerializedName("DATA_3", alternate = ["inventoryRecheckList"])
    val inventoryRecheckList: List<InventoryEntryDetail>,

    @SerializedName("DATA_4", alternate = ["batchEndDetailList"])
    private val batchEndDetailList: List<InventoryEndDetail>,
) {
    /**
     * first() throws when the start list is empty, so read only with rows present.
     */
    val batchStartDetail get() = batchStartDetailList.first()

    val batchEndDetail get() = batchEndDetailList.first()

    /**
     * Approval means any end detail exists; isNullOrEmpty also covers Gson leaving null when the
     * key is absent.
     */
    fun isApprove(): Boolean =
        !batchEndDetailList.isNullOrEmpty()


}

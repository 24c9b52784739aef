/*
 * Holds the single sheet number sent when requesting batch details.
 */
package com.garsavel.merchantassistant.net.inventory

data class InventoryBatchDetailRequest(
    /**
     * 期初入账单-盘点单号-批号
     */
    val SheetNo: String
)

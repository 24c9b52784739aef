/*
 * Pairs a sheet id with its sheet number; either may be null.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail

data class InventorySaveResp (
    val sheetId: String?,
    val sheetNo: String?
)

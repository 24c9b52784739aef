/*
 * Both fields default to empty strings, so the request can be built without arguments.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail

data class ShelvesInventoryDetailReq(
    val sheetId: String? = "",
    val sheetNo: String? = "",
)

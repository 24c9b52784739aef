/*
 * Names one sheet by id and number; either may be null.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail

data class ShelvesInventoryAuditReq(
    val sheetId: String?,
    val sheetNo: String?,
)

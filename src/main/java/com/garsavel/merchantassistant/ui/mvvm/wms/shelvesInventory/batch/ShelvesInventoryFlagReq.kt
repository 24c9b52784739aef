/*
 * Request body with an optional check plan sheet id and a sheet number.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch

data class ShelvesInventoryFlagReq(
    val checkPlanSheetId:String ?= null,
    val checkPlanSheetNo: String = ""
)

/*
 * Request to delete a box code; all five fields are required and none has a default.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut

data class DeleteBoxCodeRequest(
    val deliveryBranchId: String,
    val sheetId: Long,
    val deliveryTaskSheetNo: String,
    val codeNo: String,
    val machineNo: String
)

/*
 * Request to create a box code; codeType is "0" unless the caller sets it.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut

data class CreateBoxCodeRequest(
    val deliveryBranchId: String,
    val deliveryTaskSheetNo: String,
    val codeType: String = "0",
    val machineNo: String
)

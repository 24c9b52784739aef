/*
 * Request body carrying the ids and box code needed to reset a box put-off.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut

data class ResetBoxPutOffRequest(
    val id: Long,
    val sheetId:Long,
    val boxCode: String,
    val machineNo:String
)

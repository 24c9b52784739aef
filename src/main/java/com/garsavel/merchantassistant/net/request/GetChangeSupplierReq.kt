/*
 * Carries an item's subno and code, a branch ID and a sheet type.
 */
package com.garsavel.merchantassistant.net.request

data class GetChangeSupplierReq(
    val ItemSubno: String,
    val ItemCode: String,
    val BranchId: String,
    val SheetType: String,//单据类型
) {
}

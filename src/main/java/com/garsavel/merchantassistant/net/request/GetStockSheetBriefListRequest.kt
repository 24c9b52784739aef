/*
 * Adds order type and sheet type to the fields inherited from RowBaseReq.
 */
package com.garsavel.merchantassistant.net.request

data class GetStockSheetBriefListRequest(
    val OrderType: String,
    val SheetType: String,
) : RowBaseReq()

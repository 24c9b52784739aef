/*
 * Holds an optional SheetNo, which is null by default, and extends RowBaseReq.
 */
package com.garsavel.merchantassistant.net.request

data class GetFreashPrBillWaveListChooseRequest(val SheetNo: String? = null):RowBaseReq()

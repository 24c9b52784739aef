/*
 * Data class on RowBaseReq with a required SheetNo and a constant billstatus.
 */
package com.garsavel.merchantassistant.net.request

data class GetFreashPrBillWaveStatusRequest(val SheetNo: String) : RowBaseReq() {
    /**
     * This property is declared in the body, so it is always "0" and is left out of equals,
     * hashCode, toString and copy.
     */
    val billstatus: String = "0"
}

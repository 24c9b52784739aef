package com.garsavel.merchantassistant.net.request

/**
 * NewApp sits outside the constructor, so equals, hashCode, toString and copy ignore it.
 */
data class GetfreashPrBillCheckNewRequestBillRequest(
        val SheetNo: String,
        val WaveNo: String?
) : RowBaseReq() {
    // Always sent as "1"; serialized with the request but not exposed
    private val NewApp: String = "1"
}

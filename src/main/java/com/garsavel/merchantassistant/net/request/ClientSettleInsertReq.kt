/*
 * Collects settlement fields as var strings, so a caller can build an empty instance and fill it
 * in field by field.
 */
package com.garsavel.merchantassistant.net.request

/**
 * The three amount fields default to the string "0" rather than a number.
 */
data class ClientSettleInsertReq(
        var SheetNo: String = "",
        var CustNo: String = "",
        var SheetNos: String ="",
        var SheetAmounts: String = "0",
        var PayAmounts: String = "0",
        var DisAmounts: String = "0",
        var OperId: String = "",
        var AppSheetNo: String = "",
        var Version: String = ""
)

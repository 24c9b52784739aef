/*
 * Holds a sheet number and a mutable version string, both defaulting to empty.
 */
package com.garsavel.merchantassistant.net.request

data class ClientBillCountResp(
    val SheetNo: String = "",
        var Version: String = ""
)

/*
 * All three fields are nullable and default to null, and only msgList can be reassigned after
 * construction.
 */
package com.garsavel.merchantassistant.net.request

data class PollingCheckGenerateSheetResponse(
    val generateStatus: String? = null,
    var msgList: List<String>? = null,
    val erpList: String? = null,
) {
    companion object {
        const val STATE_0 = "0"
        const val STATE_1 = "1"
        const val STATE_2 = "2"
    }
}

/*
 * Carries a required operator id plus sheet, payment and version strings.
 */
package com.garsavel.merchantassistant.net.request

/**
 * Version is the only var field, so it can be set after construction.
 */
data class ClientApproveBillReq(
        val OperId: String,
        val SheetNo: String = "",
        val PayWay: String = "",
        var Version: String = ""
)

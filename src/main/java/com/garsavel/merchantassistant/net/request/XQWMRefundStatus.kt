/*
 * Pairs a sheet number with a status, both kept as strings.
 */
package com.garsavel.merchantassistant.net.request

data class XQWMRefundStatus(
    val SheetNo: String,
    val Status:String
)

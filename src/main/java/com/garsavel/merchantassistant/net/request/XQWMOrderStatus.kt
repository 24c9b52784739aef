/*
 * Pairs a sheet number with a type, both kept as strings.
 */
package com.garsavel.merchantassistant.net.request

data class XQWMOrderStatus(
    val SheetNo: String,
    val Type: String,
)

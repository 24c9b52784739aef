/*
 * An immutable single-field value carrying a required, non-null SheetNo string.
 */
package com.garsavel.merchantassistant.net.request

data class OrderCheckReq(
    val SheetNo: String,
)

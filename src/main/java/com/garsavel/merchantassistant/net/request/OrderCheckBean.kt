/*
 * An immutable value holding one SheetNo string, used as an element of the DATA_1 list in
 * OrderCheckResp.
 */
package com.garsavel.merchantassistant.net.request

data class OrderCheckBean(
    val SheetNo: String
)

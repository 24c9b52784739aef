/*
 * Holds an Id, an ItemId and a Type, all as strings, read from a response.
 */
package com.garsavel.merchantassistant.net.response

data class XQFullOrSoldOutResp(
    val Id: String,
    val ItemId: String,
    val Type:String
)

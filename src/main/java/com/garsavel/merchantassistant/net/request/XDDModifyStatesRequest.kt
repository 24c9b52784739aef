/*
 * Pairs a branch identifier with item identifiers held in one string.
 */
package com.garsavel.merchantassistant.net.request

data class XDDModifyStatesRequest(
    val BranchId:String,
    val ItemIds:String
)

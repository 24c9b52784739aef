/*
 * Holds only a branch identifier, the sole value this request carries.
 */
package com.garsavel.merchantassistant.net.request

data class XDDFullStatesRequest(
    val BranchId:String,
)

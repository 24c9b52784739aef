/*
 * Branch entry within an area; the area number may be null, and CustFlag defaults to "0".
 */
package com.garsavel.merchantassistant.net.response

data class GetBranchAreaDetailResponse(
    val BranchAreaNo:String?=null,
    val BranchName:String,
    val BranchNo:String,
    val OrderyBy:String = "",
    val CustFlag:String = "0"
)

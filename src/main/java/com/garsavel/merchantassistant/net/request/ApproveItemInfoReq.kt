/*
 * Groups an access token, branch number, item number and signature into one value.
 */
package com.garsavel.merchantassistant.net.request

data class ApproveItemInfoReq(
    val AccessToken :String,
    val BranchNo : String,
    val ItemNo : String,
    val Sig : String
)

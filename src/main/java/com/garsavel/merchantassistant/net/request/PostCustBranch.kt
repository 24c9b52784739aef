/*
 * An immutable pair of required strings, CustId and BranchId, with value-based equality.
 */
package com.garsavel.merchantassistant.net.request

data class PostCustBranch(
    val CustId:String,
    val BranchId:String
)

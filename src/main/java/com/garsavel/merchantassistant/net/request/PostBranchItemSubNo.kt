/*
 * An immutable triple of required strings, BranchNo, ItemId and ItemSubNo, compared by value.
 */
package com.garsavel.merchantassistant.net.request

data class PostBranchItemSubNo(
    val BranchNo:String,
    val ItemId:String,
    val ItemSubNo:String
)

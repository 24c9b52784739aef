/*
 * An immutable pair of required strings, BranchNo and SupNo, with value-based equality.
 */
package com.garsavel.merchantassistant.net.request

data class PostBranchSup(
    val BranchNo:String,
    val SupNo:String
)

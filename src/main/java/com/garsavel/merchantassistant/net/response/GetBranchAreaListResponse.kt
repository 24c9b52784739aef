/*
 * Serializable branch area with a name and number; only Memo may be null.
 */
package com.garsavel.merchantassistant.net.response

import java.io.Serializable

data class GetBranchAreaListResponse (
    val BranchAreaName:String,
    val BranchAreaNo:String,
    val Memo:String?
) :Serializable

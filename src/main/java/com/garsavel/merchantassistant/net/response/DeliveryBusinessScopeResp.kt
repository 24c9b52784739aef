/*
 * Branch number and name pair; either may be absent (null).
 */
package com.garsavel.merchantassistant.net.response

data class DeliveryBusinessScopeResp(
    val BranchNo: String? = null,
    val BranchName: String? = null,
)

/*
 * Branch, item and spec numbers identifying a specification; each may be null.
 */
package com.garsavel.merchantassistant.net.request

data class DelProductSpecificationReq(
    val BranchNo: String?,
    val ItemId: String?,
    val PsSpecNo: String?
)

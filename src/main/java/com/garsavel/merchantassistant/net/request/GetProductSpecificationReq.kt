/*
 * Branch and item identifiers for a specification lookup, both defaulting to empty strings.
 */
package com.garsavel.merchantassistant.net.request

data class GetProductSpecificationReq(var BranchNo: String? = "",
                                      var ItemId: String? = ""
) {
}

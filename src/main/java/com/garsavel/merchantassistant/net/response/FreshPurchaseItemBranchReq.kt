/*
 * Request body carrying one category flag, empty unless set.
 */
package com.garsavel.merchantassistant.net.response

data class FreshPurchaseItemBranchReq(
        var ItemClsFlag: String = ""
)

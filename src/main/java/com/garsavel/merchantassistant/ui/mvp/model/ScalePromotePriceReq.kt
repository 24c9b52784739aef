/*
 * Carries the branch, item and sub-item identifiers sent together in a request.
 */
package com.garsavel.merchantassistant.ui.mvp.model

data class ScalePromotePriceReq(
    val BranchNo: String,
    val ItemId: String,
    val ItemSubNo: String
)

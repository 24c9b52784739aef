/*
 * Groups small data classes with capitalized property names; in PostCash, Status and BranchId
 * default to null, so only CashNo is required.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

object CommonData {
    data class ItemNames(
        val ItemNames: String
    )

    data class PostCash(
        val CashNo: String,
        val Status: String? = null,
        val BranchId: String? = null
    )

    data class SheetNo(
        val SheetNo: String
    )

    data class AIStatus(
        val PosAIStatus: String
    )
}

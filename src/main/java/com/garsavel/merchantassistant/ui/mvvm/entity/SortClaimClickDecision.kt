/*
 * Pairs a chosen sort-claim action with the sheet number it targets.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class SortClaimClickDecision(
    val action: SortClaimAction,
    val sheetNo: String,
)

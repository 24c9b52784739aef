/*
 * Pairs a sheet number and GatherId with a PsSheetNo that may be null.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class PostSortOrderPrint(
        val SheetNo: String,
        val GatherId: String,
        val PsSheetNo: String?
)

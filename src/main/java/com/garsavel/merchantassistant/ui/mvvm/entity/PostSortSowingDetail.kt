/*
 * Immutable record of four non-null strings, compared field by field for equality.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class PostSortSowingDetail(
    val SheetNo: String,
    val GatherId: String,
    val ItemId: String,
    val ItemSubNo: String
)

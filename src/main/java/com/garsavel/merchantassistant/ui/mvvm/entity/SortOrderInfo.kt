/*
 * Plain value record pairing a sheet number with BranchNo and PBranchNo details.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class SortOrderInfo(
    val BranchName: String,
    val BranchNo: String,
    val PBranchName: String,
    val PBranchNo: String,
    val SheetNo: String,
    val PuType: String? = null,
)

/*
 * Holds sheet, operator, PuType and memo fields, with NewApp left at "1" unless a caller overrides
 * it.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class PostSortOrder(
        var SheetNo: String,
        var OperId: String,
        var PuType: String,
        var Memo: String,
        val NewApp: String = "1"
) //1=新版APP请求

/*
 * Pairs two required strings; both are var, so either can be reassigned.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class PostPrintData(
        var SheetNo: String,
        var SheetType: String
)

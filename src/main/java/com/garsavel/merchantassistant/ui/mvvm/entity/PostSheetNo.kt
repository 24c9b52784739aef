/*
 * Wraps a single mutable SheetNo string, compared by value through the generated equals.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class PostSheetNo(var SheetNo: String)

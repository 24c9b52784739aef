/*
 * Wraps one read-only SheetType string, compared by value through the generated equals.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class PostSheetType(val SheetType: String)

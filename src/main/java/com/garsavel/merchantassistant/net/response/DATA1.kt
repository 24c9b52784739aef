/*
 * Immutable holder pairing a SheetType string with its SheetTypeName string; both are required and
 * non-null.
 */
package com.garsavel.merchantassistant.net.response

data class DATA1(
    val SheetType: String,
    val SheetTypeName: String
)

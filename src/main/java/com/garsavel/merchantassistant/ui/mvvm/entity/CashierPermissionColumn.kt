/*
 * One permission column entry whose fields are all non-null strings; ParentFunc also appears on
 * CashierPermissionTitle.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class CashierPermissionColumn(
    val ColumnNo: String,
    val ColumnNoDesc: String,
    val ColumnType: String,
    val InitValue: String,
    val OrderBy: String,
    val OtherDesc: String,
    val ParentFunc: String
)

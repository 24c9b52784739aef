/*
 * Holds one ParentFunc string, the same field that CashierPermissionColumn carries.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class CashierPermissionTitle(
    val ParentFunc: String
)

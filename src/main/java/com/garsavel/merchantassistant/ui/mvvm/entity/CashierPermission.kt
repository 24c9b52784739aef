/*
 * Groups CashierPermissionTitle entries in DATA_1 and CashierPermissionColumn entries in DATA_2.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class CashierPermission(
    val DATA_1: List<CashierPermissionTitle>,
    val DATA_2: List<CashierPermissionColumn>
)

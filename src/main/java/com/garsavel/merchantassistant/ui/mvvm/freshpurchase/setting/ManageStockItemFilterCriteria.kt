/*
 * Fixed flag values that the local item query binds, four per IN clause.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

object ManageStockItemFilterCriteria {
    val freshFlags: Set<String> = setOf("J", "Z", "1", "2")
    val lifecycleFlags: Set<String> = setOf("0", "1", "2", "3")
}

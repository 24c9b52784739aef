/*
 * Holds one discrepancy handling type with its checked state.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch

data class InventoryDiscrepancyDeal(val TypeNo : String ,
        val TypeName: String , var isChecked: Boolean = false )

/*
 * One row of an inventory discrepancy list, with item identity and unit fields as strings and
 * quantities, prices and amounts as doubles.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch

/**
 * isCheck is the only mutable field and defaults to false; the name adapter reads it on each bind
 * to set its checkbox.
 */
data class InventoryDiscrepancyItem(
        val ItemNo: String,
        val ItemName: String,
        val ItemSize: String,
        val BalanceQty: Double,
        val CostPrice: Double,
        val CostAmt: Double,
        val LockQty: Double,
        val PosSaleQty: Double,
        val PdQty: Double,
        val SalePrice: Double,
        val PdAmt: Double,
        val BalanceAmt: Double,
        val LockAmt: Double,
        val UnitNo: String,
        val UnitFactor: Double,
        val FreshFlag: String,
        val ItemSubno: String,
        var isCheck: Boolean = false
)

/*
 * Holds only the sheet number returned by a discrepancy examine.
 */
package com.garsavel.merchantassistant.net.inventory

data class InventoryDiscrepancyExamineResult(val SheetNo: String)

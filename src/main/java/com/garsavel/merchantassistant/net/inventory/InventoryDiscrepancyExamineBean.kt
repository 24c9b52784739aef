/*
 * Carries the sheet number and operator id for a discrepancy examine.
 */
package com.garsavel.merchantassistant.net.inventory

data class InventoryDiscrepancyExamineBean(var SheetNo: String, var OperId: String)

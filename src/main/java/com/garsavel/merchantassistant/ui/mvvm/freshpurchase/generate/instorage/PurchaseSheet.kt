/*
 * Immutable holder of five nullable strings, each defaulting to null, so any of them may be
 * omitted.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage

data class PurchaseSheet(
	val BillCount : String? = null,
	val BillCount1 : String? = null,
	val SheetNos : String? = null,
	val SheetNos1 : String? = null,
	val OperName : String? = null
)

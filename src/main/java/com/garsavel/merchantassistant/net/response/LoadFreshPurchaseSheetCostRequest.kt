/*
 * Request body with a sheet number and a wave number that is null by default.
 */
package com.garsavel.merchantassistant.net.response

data class LoadFreshPurchaseSheetCostRequest(val SheetNo: String, val WaveNo: String? = null)

package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh

/**
 * Shows a goods barcode only for item types 0 or 1 with a non-blank sub-number.
 */
object FreshWeighGoodsBarcodeHelper {

    fun shouldShowBarcode(itemType: Int?, itemSubNo: String?): Boolean {
        val isEligibleItemType = (itemType == 0 || itemType == 1)
        return isEligibleItemType && !itemSubNo.isNullOrBlank()
    }
}

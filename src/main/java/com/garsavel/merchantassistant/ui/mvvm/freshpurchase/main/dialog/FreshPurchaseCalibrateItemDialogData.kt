/*
 * Carries a calibrate flag with unit weight, tare and stock unit text.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.dialog

data class FreshPurchaseCalibrateItemDialogData(
    val calibrateChecked: Boolean,
    val unitWeightQty: String,
    val unitTareQty: String,
    val stockUnitNo: String,
)

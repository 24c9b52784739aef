/*
 * Holds an item's calibration settings as strings; isCalibrated is true only when calibrateItem
 * equals exactly "1".
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

data class FreshPurchaseCalibrateSetting(
    val itemId: String,
    val calibrateItem: String,
    val unitWeightQty: String,
    val stockUnitNo: String,
    val manageStockNumFlag: String,
    val stockNum: String
) {
    val isCalibrated: Boolean
        get() = calibrateItem == "1"
}

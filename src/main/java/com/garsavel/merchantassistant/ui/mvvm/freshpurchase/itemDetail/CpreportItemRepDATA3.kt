/*
 * Immutable row pairing a branch name with four string values.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail

/**
 * Equality and copy cover all five fields.
 */
data class CpreportItemRepDATA3(
    val BranchName: String,
    val ValidPrice: String,
    val UnitNo: String,
    val ValidNum: String,
    val SubAmt: String
)

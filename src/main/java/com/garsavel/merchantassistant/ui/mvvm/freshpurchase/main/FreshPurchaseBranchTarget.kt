/*
 * Pairs a branch number with its customer flag, both kept as strings.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

data class FreshPurchaseBranchTarget(
    val branchNo: String,
    val custFlag: String
)

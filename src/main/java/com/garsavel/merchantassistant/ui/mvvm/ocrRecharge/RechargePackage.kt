/*
 * Plain holder for a package's number, amount and description, each defaulting to empty.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge

data class RechargePackage(
    val no: String = "",
    val amount: String = "",
    val description: String = ""
)

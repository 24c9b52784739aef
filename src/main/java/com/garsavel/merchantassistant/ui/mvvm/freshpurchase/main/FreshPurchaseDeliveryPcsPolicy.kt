/*
 * Pairs whether the delivery pieces field is shown with whether it must be filled.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

data class FreshPurchaseDeliveryPcsPolicy(
    val shouldShowPcs: Boolean,
    val pcsRequired: Boolean
)

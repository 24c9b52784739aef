/*
 * Complete render state for the fresh-purchase main screen, built by
 * FreshPurchaseMainStatusRules.resolve; deliveryOutTimesText is null when no delivery count label
 * applies.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

data class FreshPurchaseMainUiState(
    val status: String?,
    val purchaseOrder: FreshPurchaseMainStepState,
    val purchaseReceipt: FreshPurchaseMainStepState,
    val deliveryOut: FreshPurchaseMainStepState,
    val purchaseReport: FreshPurchaseMainStepState,
    val enabledActions: Set<FreshPurchaseMainStatusRules.Action>,
    val deliveryOutTimesText: String?
)

/*
 * Sealed set of UI states for choosing a delivery center: a no-sheet prompt, a selection dialog
 * with a default and the full list, a chosen center (nullable), and an idle default.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh

import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp

sealed interface DeliveryCenterUiState {
    data object ShowNoSheetDialog : DeliveryCenterUiState
    /**
     * The timestamp default makes repeated dialogs with the same data unequal, since data-class
     * equality compares it.
     */
    data class ShowSelectDeliveryCenterDialog(val default: GetFreashPrBillPsBranchResp, val list: List<GetFreashPrBillPsBranchResp>, val firstTimeLoadWave:Boolean=false,val timestamp: Long = System.currentTimeMillis()): DeliveryCenterUiState
    data class SelectDeliveryCenter(val newDeliveryCenter: GetFreashPrBillPsBranchResp?): DeliveryCenterUiState
    data object DEFAULT:DeliveryCenterUiState
}

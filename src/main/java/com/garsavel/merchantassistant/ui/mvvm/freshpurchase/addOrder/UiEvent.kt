/*
 * Events sent to the view model, which pushUiEvent maps one-to-one onto UiState values.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder

import com.garsavel.merchantassistant.net.response.GetfreashPrBillCheckNewRequestBillResponse

sealed interface UiEvent {
    data class ShowAddOrderList(val list: List<GetfreashPrBillCheckNewRequestBillResponse>) :
        UiEvent {
        fun toUiState(): UiState {
            return UiState.ShowAddOrderList(list)
        }
    }

    /**
     * Carries the chosen bill, which becomes ToRequestDetailActivity so the activity loads its
     * detail.
     */
    data class ToRequestDetail(val data: GetfreashPrBillCheckNewRequestBillResponse) : UiEvent
}

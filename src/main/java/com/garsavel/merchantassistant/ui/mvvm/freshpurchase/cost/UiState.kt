/*
 * Screen states: Default before loading, ShowCostList with the fetched header and lines (each
 * nullable), and SaveCostSuccess with the saved total.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost

import com.garsavel.merchantassistant.net.response.SheetCost
import com.garsavel.merchantassistant.net.response.SheetCostDetail

sealed interface UiState {
    object Default : UiState
    data class ShowCostList(val sheetCost: SheetCost?, val sheetCostDetailList: List<SheetCostDetail>?) : UiState
    data class SaveCostSuccess(val subAmtCost: String) : UiState
}

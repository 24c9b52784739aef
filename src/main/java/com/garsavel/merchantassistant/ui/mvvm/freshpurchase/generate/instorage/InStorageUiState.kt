/*
 * Sealed set of UI states for the in-storage flow, so a `when` over InStorageUiState can be
 * exhaustive. Every amount and count in these states is carried as a String, not a number.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.ExceptionModel

sealed interface InStorageUiState {

    /**
     * A plain class rather than a data class, so equality is by identity: two instances with the
     * same success value still compare unequal.
     */
    class InsertSheetState(
        val success: Boolean = false
    ) : InStorageUiState


    data class InStorageSheetState(
        val opersName: String = "0",
        val purchaseAmt: String = "",
        val receiveAmt: String = "",
        val BillCount: String = "",
        val SheetNos: String = "",
    ) : InStorageUiState


    data class SheetState(
        val sheetDone: Boolean = false
    ) : InStorageUiState


    data class ReceiveState(
        val waitReceiveCount: String = "",
        val receiveDoneCount: String = "",
        val originalGoodsList: List<GoodsBean> = listOf(),
    ) : InStorageUiState


    data class ShowSubAmtCost(
        val subAmt: String = "0"
    ) : InStorageUiState

    /**
     * A null exceptionList stays distinct from an empty list, so readers have to handle both
     * cases.
     */
    data class ShowExceptionList(
        val sheetNo:String="",
        val exceptionList: List<ExceptionModel>? = null,
    ): InStorageUiState
}

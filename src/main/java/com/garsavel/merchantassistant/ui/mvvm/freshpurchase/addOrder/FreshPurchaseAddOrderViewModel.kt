/*
 * Connects the add-order activity to FreshPurchaseListModel. It returns the add-order and
 * sheet-detail requests as Observables for the activity to subscribe to. It also turns screen
 * events into a single StateFlow of UI state that starts at DEFAULT.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.response.GetfreashPrBillAddNewRequestBillResponse
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseListModel
import io.reactivex.exceptions.UserSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import io.reactivex.Observable

/**
 * 加单页面的ViewModel
 */
class FreshPurchaseAddOrderViewModel(private val freshPurchaseListModel: FreshPurchaseListModel) :
    BaseViewModel() {
    /**
     * Holds only the latest state. Each pushUiEvent replaces the previous value, and a collector
     * that falls behind skips intermediate states.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.DEFAULT)
    val uiState: StateFlow<UiState> = _uiState
    /**
     * Sends the sheet number together with the operator id from UserSession. Nothing runs until
     * the activity subscribes.
     */
    fun addOrder(sheetNo: String): Observable<List<GetfreashPrBillAddNewRequestBillResponse>> =
        freshPurchaseListModel.getFreshPrBillAddNewRequestBill(sheetNo, UserSession.getOperId())

    fun loadOrderDetail(sheetNo: String): Observable<MasterBean> =
        freshPurchaseListModel.loadSheetDetail(sheetNo)

    /**
     * The when covers both subtypes of the sealed UiEvent without an else branch. A new event type
     * will not compile until it is mapped to a state.
     */
    fun pushUiEvent(uiEvent: UiEvent) {
        _uiState.value = when (uiEvent) {
            is UiEvent.ToRequestDetail -> UiState.ToRequestDetailActivity(uiEvent.data)
            is UiEvent.ShowAddOrderList -> uiEvent.toUiState()
        }
    }
}

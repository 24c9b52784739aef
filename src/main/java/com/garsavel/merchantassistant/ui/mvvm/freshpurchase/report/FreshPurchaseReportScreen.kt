/*
 * Shows the fresh purchase report's exception list by reading the presenter's current state and
 * passing its sheet number and exceptions to the ExceptionList composable.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.ExceptionList

@Composable
fun FreshPurchaseReportExceptionList() {
    val presenter: FreshPurchaseReportPresenter = viewModel()
    // collectAsState recomposes on each new state; the cast throws if the state is anything other
    // than ShowExceptionList.
    val showExceptionList = (presenter.exceptionListModel.collectAsState().value as FreshPurchaseReportUiState.ShowExceptionList)
    ExceptionList(
        showExceptionList.sheetNo,
        showExceptionList.exceptionList
    )
}

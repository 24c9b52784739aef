/*
 * Holds the exception-list state for the fresh purchase report: a sheet number plus an optional
 * list of exceptions, both with defaults, so ShowExceptionList() needs no arguments.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.ExceptionModel

sealed interface FreshPurchaseReportUiState {
    data class ShowExceptionList(val sheetNo: String = "", val exceptionList: List<ExceptionModel>? = null)
        : FreshPurchaseReportUiState
}

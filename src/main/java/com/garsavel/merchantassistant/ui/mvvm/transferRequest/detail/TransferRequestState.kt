/*
 * Defines the states a transfer request detail view can receive: a save result, an audit result
 * with optional error, or loaded lines.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail

import com.garsavel.merchantassistant.net.response.DetailBean

sealed interface TransferRequestState{
    data class SaveOrder(val sheetNo: String?, val throwable: Throwable?, val finish: Boolean) : TransferRequestState
    data class AuditOrder(val success: Boolean, val message: String?, val throwable: Throwable?) : TransferRequestState
    data class GetOrderDetail(val list: List<DetailBean>) : TransferRequestState

}

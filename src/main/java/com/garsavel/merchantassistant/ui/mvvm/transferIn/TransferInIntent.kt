/*
 * Requests for TransferInViewModel: Default is ignored there, GetTransferInList starts a list
 * load.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferIn

//* 调用入口意向（事件）
sealed class TransferInIntent {

    object Default : TransferInIntent()

    class GetTransferInList(
        val startDate: String,
        val endDate: String,
        val branchId: String?,
        val branchIdDb: String?
    ) : TransferInIntent()
}

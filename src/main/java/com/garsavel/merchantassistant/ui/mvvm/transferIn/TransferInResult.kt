/*
 * Results TransferInViewModel emits: a MasterBean list with an Int per OrderStatus, a logout with
 * an optional message, an error text, or UnknownRequest for unhandled intents.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferIn

import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus

//* 返回结果（数据）
sealed class TransferInResult {
    class TransferInList(val list: List<MasterBean>, val numMap: Map<OrderStatus, Int>) :
        TransferInResult()

    class Logout(val message: String? = null) : TransferInResult()
    class TransferInErr(val errMsg: String) : TransferInResult()
    object UnknownRequest : TransferInResult()
}

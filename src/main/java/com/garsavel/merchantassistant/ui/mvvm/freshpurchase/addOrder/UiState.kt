/*
 * Sealed set of screen states for adding pickup orders: an idle default, a request to open one
 * bill's detail, and a list of bills to show.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder

import com.garsavel.merchantassistant.net.response.GetfreashPrBillCheckNewRequestBillResponse

sealed interface UiState {

    object DEFAULT : UiState

    // 跳转到提货单详情页面
    class ToRequestDetailActivity(
        val checkNewRequestBill: GetfreashPrBillCheckNewRequestBillResponse,
    ) : UiState

    //显示添加提货订单的单据列表
    data class ShowAddOrderList(
        val list: List<GetfreashPrBillCheckNewRequestBillResponse>,
    ) : UiState

}

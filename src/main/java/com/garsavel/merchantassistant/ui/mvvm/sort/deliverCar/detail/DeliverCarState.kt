/*
 * Results the deliver-car screen receives: loaded order details, card-board details together with
 * their branch, and the outcomes of auditing or saving, where a non-null throwable carries a
 * failure.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.detail

import com.garsavel.merchantassistant.net.response.DetailBean

sealed interface DeliverCarState {
    data class GetOrderDetail(val list: List<DetailBean>) : DeliverCarState
    data class GetCardBoardDetail(
        val branchIdDb: String,
        val branchNameDb: String,
        val list: List<DetailBean>
    ) : DeliverCarState
    /**
     * 审核单据
     */
    data class AuditOrder(
        val success: Boolean,
        val message: String?,
        val throwable: Throwable?
    ) : DeliverCarState

    /**
     * 保存单据
     */
    data class SaveOrder(
        val sheetNo: String?,
        val throwable: Throwable?,
        val finish: Boolean,
    ) : DeliverCarState


}

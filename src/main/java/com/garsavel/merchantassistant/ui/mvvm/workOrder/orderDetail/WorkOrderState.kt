/*
 * Declares the closed set of work order results, each case carrying its own payload, so an
 * exhaustive when must handle all four.
 */
package com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail

import com.garsavel.merchantassistant.net.response.DetailBean

sealed interface WorkOrderState {
    data class GetBomOrderDetail(
        val materials: List<DetailBean>,
        val products: List<DetailBean>
    ) : WorkOrderState

    data class GetOrderDetail(
        val materials: List<DetailBean>,
        val products: List<DetailBean>
    ) : WorkOrderState

    /**
     * Nullable sheetNo and throwable let one state report either outcome, with finish as a
     * separate flag.
     */
    data class SaveOrder(
        val sheetNo: String?,
        val throwable: Throwable?,
        val finish: Boolean
    ) : WorkOrderState

    data class AuditOrder(val success: Boolean, val message: String?, val throwable: Throwable?) :
        WorkOrderState
}

/*
 * Groups the request and row models for purchase return plans: list filters by operator, branch
 * and date range; detail and transfer requests by sheet number; and a save request. A save pairs
 * one ListItem header with its DetailBean lines and inherits from RowBaseReq.
 */
package com.garsavel.merchantassistant.ui.mvvm.returnPlan

import com.garsavel.merchantassistant.net.request.RowBaseReq
import com.garsavel.merchantassistant.net.response.DetailBean
import java.io.Serializable

object PurchaseReturnPlanData {

    /**
     * 我的单列表
     */
    data class GetList(
        val OperId: String="",
        val BranchNo: String?=null,
        val begin_date:String="",
        val end_date:String=""
    )

    /**
     * 进货单详情
     */
    data class GetDetail(
        val SheetNo: String="",
        val OperId:   String?=null
    )

    /**
     * 转配货单
     */
    data class TransferPlan(
        val SheetNo:   String="",
        val OperId: String=""
    )

    /**
     * A list row that also serves as the Master of SavePlan; SheetNo, ApproveFlag and TransferFlag
     * are var, so they can change after construction, and TransferFlag defaults to "0".
     */
    data class ListItem(
        val OperId:   String="",
        val BranchId: String="",
        val OperDate:   String="",
        var SheetNo:   String="",
        var ApproveFlag:   String="",
        val OperName:   String="",
        val BranchName:   String="",
        val TotalAmount:   String?=null,
        var TransferFlag:   String="0",
        val Memo:   String=""
    ):Serializable

    /**
     * 保存退货计划
     */
    data class SavePlan(
        val Master: ListItem,
        val Detail: List<DetailBean>
    ):RowBaseReq()
}

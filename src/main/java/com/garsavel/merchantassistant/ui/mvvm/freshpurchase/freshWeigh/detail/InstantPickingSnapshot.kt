package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighStoredQuantities

/**
 * 即时拣货快照
 */
data class InstantPickingSnapshot(
    val itemId: String?, // 货号
    val branchNo: String? = null, // 分店号
    val custFlag: String? = null, // 客户标志
    val deliveryType: Int = 1, // 配送方式
    val originalDeliverQty: Double?,
    val inputDeliverQty: Double?,
    val listSnapshot: List<UpdateFreashPrBillBranchDetailReq.PsDetail>, // 明细快照
    val operationQuantities: FreshWeighStoredQuantities? = null,
    val totalDataSnapshot: List<UpdateFreashPrBillBranchDetailReq.PsDetail> = emptyList(),
    val originalDataSnapshot: List<UpdateFreashPrBillBranchDetailReq.PsDetail> = emptyList(),
    val tareNumSnapshot: Double? = null,
    val tareWeightSnapshot: String? = null,
    val oneClickSortPerformedSnapshot: Boolean? = null,
    val takeWeighTimesSnapshot: Map<String, Int>? = null
)

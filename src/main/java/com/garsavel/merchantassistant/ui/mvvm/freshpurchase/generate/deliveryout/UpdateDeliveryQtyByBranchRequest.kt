package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout

/**
 * 分门店修改配货量的请求体。
 */
data class UpdateDeliveryQtyByBranchRequest(
    val sheet_no: String,          // 单据号
    val BranchNo: String,          // 门店
    val ItemId: String,            // 商品
    val DeliverQty: String?,       // 数量
    val WeightQty: String?,        // 重量
    val Version: String,           // 版本号
    val OperId: String,            // 操作人
    val WaveNo: String?,           // 波次号
    val CustFlag: String? = "0",   // 默认 "0"
    val DeliverPcs: String? = null,   // 件数
    val PsPrice: String? = null,
    val SourcePrice: String? = null,
    val ModifyType: String? = null,   // 修改方式
    val FjFlag: String = "0",         // 默认 "0"
    val PsSpecNo: String? = null,
    val TareQty: String? = null,
)

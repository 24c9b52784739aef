package com.garsavel.merchantassistant.net.request

// 请求参数实体
data class CreateFreshPurchaseWarehouseRequest(
    val BranchName: String,
    val WorkOrderWarehouseFlag: String,
)

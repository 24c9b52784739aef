package com.garsavel.merchantassistant.net.request

import json.JsonKeyName

/**
 * 更新库存数量请求
 */
data class UpdateFreshStockNumRequest(
    @field:JsonKeyName("BranchNo") val branchNo: String,
    @field:JsonKeyName("ItemId") val itemId: String,
    @field:JsonKeyName("StockNum") val stockNum: String,
    @field:JsonKeyName("ManageStockNumFlag") val manageStockNumFlag: String
)

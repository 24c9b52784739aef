package com.garsavel.merchantassistant.net.request

import com.google.gson.annotations.SerializedName

/**
 * 更新库存数量请求
 */
data class UpdateFreshStockNumRequest(
    @field:SerializedName("BranchNo") val branchNo: String,
    @field:SerializedName("ItemId") val itemId: String,
    @field:SerializedName("StockNum") val stockNum: String,
    @field:SerializedName("ManageStockNumFlag") val manageStockNumFlag: String
)

package com.garsavel.merchantassistant.net.request

import serialization.JsonKeyName

data class ManageStockShoppingCarRequest(
    @field:JsonKeyName("BranchNo")
    val branchNo: String,
    @field:JsonKeyName("ItemClsNo")
    val itemClsNo: String? = null,
    @field:JsonKeyName("Keyword")
    val keyword: String? = null,
)

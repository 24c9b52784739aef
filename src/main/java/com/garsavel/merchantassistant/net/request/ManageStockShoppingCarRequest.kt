/*
 * Gson request body for one branch, with optional item-class and keyword filters sent under
 * PascalCase keys.
 */
package com.garsavel.merchantassistant.net.request

import com.google.gson.annotations.SerializedName

data class ManageStockShoppingCarRequest(
    @field:SerializedName("BranchNo")
    val branchNo: String,
    @field:SerializedName("ItemClsNo")
    val itemClsNo: String? = null,
    @field:SerializedName("Keyword")
    val keyword: String? = null,
)

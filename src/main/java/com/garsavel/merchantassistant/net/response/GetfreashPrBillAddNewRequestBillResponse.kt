package com.garsavel.merchantassistant.net.response

// 叫货单存储
data class GetfreashPrBillAddNewRequestBillResponse(
    val ItemId: String,
    val ItemName: String
)

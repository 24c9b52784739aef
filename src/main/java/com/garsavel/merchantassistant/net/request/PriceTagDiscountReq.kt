package com.garsavel.merchantassistant.net.request

// 调价折扣标签请求
data class PriceTagDiscountReq(
    val SheetNo: String
)

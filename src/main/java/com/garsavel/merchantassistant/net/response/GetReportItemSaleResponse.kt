package com.garsavel.merchantassistant.net.response

/**
 * @ClassName:GetReportItemSaleResponse.kt
 * @Description: GetReportItemSaleResponse 进销存报表查询商品销售情况响应类
 */
data class GetReportItemSaleResponse(
    val DATA_1: List<GetReportItemSaleResponseDATA1>?
)
